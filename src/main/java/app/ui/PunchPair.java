/*
 * Holds one move for the left side and one for the right. Both are checked non-null when built,
 * but the fields stay mutable afterward.
 */
package app.ui;

import java.io.Serializable;

public final class PunchPair implements Serializable {
    public MoveType left;
    public MoveType right;

    public PunchPair(MoveType left, MoveType right) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(left, "left");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.right = right;
    }
}
