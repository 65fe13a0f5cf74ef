/*
 * Mutable record of when each kind of move was last made. Every move has a left and a right field,
 * except the weave, which has one field for both sides. Fields stay 0 until assigned. lastTime
 * picks the field for a MoveType and PunchSide pair, and toString dumps all eleven.
 */
package app.ui;

public final class PunchTimestamps {
    public long lastLeftBlockingTime;
    public long lastLeftHookTime;
    public long lastLeftPunchTime;
    public long lastLeftRocketPunchTime;
    public long lastLeftUpperTime;
    public long lastRightBlockingTime;
    public long lastRightHookTime;
    public long lastRightPunchTime;
    public long lastRightRocketPunchTime;
    public long lastRightUpperTime;
    /**
     * No side: lastTime returns this value for both LEFT and RIGHT.
     */
    public long lastWeaveTime;

    @Override // java.lang.Object
    public String toString() {
        // Labels follow the values with no separator, e.g. "lastLeftPunchTime:
        // 0lastLeftRocketPunchTime: 0".
        StringBuilder builder = new StringBuilder("lastLeftPunchTime: ");
        builder.append(this.lastLeftPunchTime);
        builder.append("lastLeftRocketPunchTime: ");
        builder.append(this.lastLeftRocketPunchTime);
        builder.append("lastLeftHookTime: ");
        builder.append(this.lastLeftHookTime);
        builder.append("lastLeftUpperTime: ");
        builder.append(this.lastLeftUpperTime);
        builder.append("lastLeftBlockingTime: ");
        builder.append(this.lastLeftBlockingTime);
        builder.append("lastRightPunchTime: ");
        builder.append(this.lastRightPunchTime);
        builder.append("lastRightRocketPunchTime: ");
        builder.append(this.lastRightRocketPunchTime);
        builder.append("lastRightHookTime: ");
        builder.append(this.lastRightHookTime);
        builder.append("lastRightUpperTime: ");
        builder.append(this.lastRightUpperTime);
        builder.append("lastRightBlockingTime: ");
        builder.append(this.lastRightBlockingTime);
        builder.append("lastWeaveTime: ");
        builder.append(this.lastWeaveTime);
        return builder.toString();
    }

    // The last time a move of this kind was made on this side, 0 when never; a weave counts for
    // both sides.
    public final long lastTime(MoveType move, PunchSide side) {
        // Any side but LEFT, i.e. RIGHT, reads the right-hand fields; a null move throws when the
        // switch runs.
        boolean left = side == PunchSide.LEFT;
        switch (move) {
            case PUNCH: return left ? lastLeftPunchTime : lastRightPunchTime;
            case HOOK: return left ? lastLeftHookTime : lastRightHookTime;
            case UPPER: return left ? lastLeftUpperTime : lastRightUpperTime;
            case WEAVE: return lastWeaveTime;
            case ROCKET_PUNCH: return left ? lastLeftRocketPunchTime : lastRightRocketPunchTime;
            case BLOCKING: return left ? lastLeftBlockingTime : lastRightBlockingTime;
            // Any MoveType constant outside the six cases gets 0, the same as a move never made.
            default: return 0L;
        }
    }
}
