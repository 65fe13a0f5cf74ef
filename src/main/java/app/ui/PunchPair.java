package app.ui;

import java.io.Serializable;

/**
 * Serializable; MoveType is an enum, so both fields serialize too.
 */
public final class PunchPair implements Serializable {
    public MoveType left;
    public MoveType right;

    public PunchPair(MoveType left, MoveType right) {
        f.s.c.j_2.e(left, "left");
        f.s.c.j_2.e(right, "right");
        this.left = left;
        this.right = right;
    }
}
