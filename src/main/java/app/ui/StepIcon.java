package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldetra.aiboxing.R;

/**
 * One on-screen step icon; createdAt is wall-clock milliseconds at construction.
 */
public final class StepIcon {
    public final long createdAt;
    public final ImageView imageView;
    public final PunchSide side;
    public final MoveType requirement;
    public HitRating state;

    public StepIcon(PunchSide punchSide, MoveType moveType, int width, int height, int leftMargin, int topMargin, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(punchSide, "side");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveType, "requirement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.side = punchSide;
        this.requirement = moveType;
        this.createdAt = System.currentTimeMillis();
        this.state = HitRating.NONE;
        ImageView imageView = new ImageView(context);
        // Images are chosen by ordinal, so reordering MoveType or PunchSide changes them. MoveType
        // ordinal 0, or anything past 6, gets no image. Ordinal 4 uses the weave image for both
        // sides. Only PunchSide ordinals 0 and 1 get any image.
        int ordinal = moveType.ordinal();
        if (ordinal == 1) {
            int ordinal2 = punchSide.ordinal();
            if (ordinal2 == 0) {
                imageView.setImageResource(R.drawable.left_punch);
            } else if (ordinal2 == 1) {
                imageView.setImageResource(R.drawable.right_punch);
            }
        } else if (ordinal == 2) {
            int ordinal3 = punchSide.ordinal();
            if (ordinal3 == 0) {
                imageView.setImageResource(R.drawable.left_hook);
            } else if (ordinal3 == 1) {
                imageView.setImageResource(R.drawable.right_hook);
            }
        } else if (ordinal == 3) {
            int ordinal4 = punchSide.ordinal();
            if (ordinal4 == 0) {
                imageView.setImageResource(R.drawable.left_upper);
            } else if (ordinal4 == 1) {
                imageView.setImageResource(R.drawable.right_upper);
            }
        } else if (ordinal != 4) {
            if (ordinal == 5) {
                int ordinal5 = punchSide.ordinal();
                if (ordinal5 == 0) {
                    imageView.setImageResource(R.drawable.rocket_punch_left);
                } else if (ordinal5 == 1) {
                    imageView.setImageResource(R.drawable.rocket_punch_right);
                }
            } else if (ordinal == 6) {
                int ordinal6 = punchSide.ordinal();
                if (ordinal6 == 0) {
                    imageView.setImageResource(R.drawable.blocking_left);
                } else if (ordinal6 == 1) {
                    imageView.setImageResource(R.drawable.blocking_right);
                }
            }
        } else {
            int ordinal7 = punchSide.ordinal();
            if (ordinal7 == 0 || ordinal7 == 1) {
                imageView.setImageResource(R.drawable.weave);
            }
        }
        // Size and margins are pixels, with the margins measured from the FrameLayout's top-left
        // corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        imageView.setLayoutParams(layoutParams);
        this.imageView = imageView;
    }

    public final void setState(HitRating hitRating) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hitRating, "<set-?>");
        this.state = hitRating;
    }
}
