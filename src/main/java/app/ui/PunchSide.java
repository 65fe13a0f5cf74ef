/*
 * The side a move is made with, as read by PunchTimestamps.lastTime.
 */
package app.ui;

public enum PunchSide {
    LEFT,
    RIGHT
}
