/*
 * Names the kinds of move, with NONE meaning no move.
 */
package app.ui;

import java.io.Serializable;

public enum MoveType implements Serializable {
    NONE,
    PUNCH,
    HOOK,
    UPPER,
    WEAVE,
    ROCKET_PUNCH,
    BLOCKING
}
