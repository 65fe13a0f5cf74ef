/*
 * Result of judging one step; StepIcon starts every icon at NONE.
 */
package app.ui;

public enum HitRating {
    PERFECT,
    GOOD,
    MISSING,
    NONE
}
