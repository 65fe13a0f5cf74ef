/*
 * Model of one on-screen step: a move requirement on a punch side, the time it was created, its
 * rating state and the ImageView that shows it. The constructor picks the drawable from the move
 * and side ordinals and positions the view through FrameLayout margins. StepLayoutConfig creates
 * these icons, and when rating it compares a move's timestamp against createdAt.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldetra.aiboxing.R;

public final class StepIcon {
    public final long createdAt;
    public final ImageView imageView;
    public final PunchSide side;
    public final MoveType requirement;
    public HitRating state;

    public StepIcon(PunchSide side, MoveType requirement, int width, int height, int leftMargin, int topMargin, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(side, "side");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requirement, "requirement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.side = side;
        this.requirement = requirement;
        // Taken at construction, not when the view is attached or animated, so rating measures
        // timing from this moment.
        this.createdAt = System.currentTimeMillis();
        this.state = HitRating.NONE;
        ImageView imageView = new ImageView(context);
        // The branches test ordinals, so the order of the MoveType and PunchSide constants decides
        // which drawable is used, and reordering either enum changes the mapping. Ordinal 0 and
        // any move ordinal above 6 set no image.
        int moveOrdinal = requirement.ordinal();
        if (moveOrdinal == 1) {
            int sideOrdinal = side.ordinal();
            // Side ordinal 0 gets the left drawable and 1 the right one; any other side leaves the
            // view without an image.
            if (sideOrdinal == 0) {
                imageView.setImageResource(R.drawable.left_punch);
            } else if (sideOrdinal == 1) {
                imageView.setImageResource(R.drawable.right_punch);
            }
        } else if (moveOrdinal == 2) {
            int sideOrdinal = side.ordinal();
            if (sideOrdinal == 0) {
                imageView.setImageResource(R.drawable.left_hook);
            } else if (sideOrdinal == 1) {
                imageView.setImageResource(R.drawable.right_hook);
            }
        } else if (moveOrdinal == 3) {
            int sideOrdinal = side.ordinal();
            if (sideOrdinal == 0) {
                imageView.setImageResource(R.drawable.left_upper);
            } else if (sideOrdinal == 1) {
                imageView.setImageResource(R.drawable.right_upper);
            }
        } else if (moveOrdinal != 4) {
            if (moveOrdinal == 5) {
                int sideOrdinal = side.ordinal();
                if (sideOrdinal == 0) {
                    imageView.setImageResource(R.drawable.rocket_punch_left);
                } else if (sideOrdinal == 1) {
                    imageView.setImageResource(R.drawable.rocket_punch_right);
                }
            } else if (moveOrdinal == 6) {
                int sideOrdinal = side.ordinal();
                if (sideOrdinal == 0) {
                    imageView.setImageResource(R.drawable.blocking_left);
                } else if (sideOrdinal == 1) {
                    imageView.setImageResource(R.drawable.blocking_right);
                }
            }
        } else {
            int sideOrdinal = side.ordinal();
            // Move ordinal 4 uses the same drawable for both sides.
            if (sideOrdinal == 0 || sideOrdinal == 1) {
                imageView.setImageResource(R.drawable.weave);
            }
        }
        // Width, height and margins are in pixels. The margins position the view only inside a
        // FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        imageView.setLayoutParams(layoutParams);
        this.imageView = imageView;
    }

    /**
     * Only this setter changes state after construction, and a null rating throws.
     */
    public final void setState(HitRating state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }
}
