package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout and timing for a run of step icons. stepList and animators start empty and are filled as
 * icons are placed and animated; currentIndex starts at 0. targetY is the y each icon moves to,
 * and duration is the animation length in milliseconds.
 */
public final class StepLayoutConfig {
    public final List<ObjectAnimator> animators;
    public final Context context;
    public int currentIndex;
    public final int duration;
    public final int iconMargin;
    public final int iconSize;
    public final long interval;
    public final Handler mainHandler;
    public final int offsetX;
    public final int offsetY;
    public final int rowCount;
    public final long startDelay;
    public final FrameLayout stepLayout;
    public final List<StepIcon> stepList;
    public final List<PunchPair> stepRequirements;
    public final int stepHeight;
    public final int stepWidth;
    public final int targetY;

    public StepLayoutConfig(List<PunchPair> stepRequirements, int stepWidth, int stepHeight, int offsetX, int offsetY,
            int iconSize, int targetY, long startDelay, long interval, int duration, int iconMargin, int rowCount,
            Context context, FrameLayout stepLayout, Handler mainHandler) {
        // Only these four references are null-checked; the numbers are stored unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepRequirements, "stepRequirements");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepLayout, "stepLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
        this.stepRequirements = stepRequirements;
        this.stepWidth = stepWidth;
        this.stepHeight = stepHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.iconSize = iconSize;
        this.targetY = targetY;
        this.startDelay = startDelay;
        this.interval = interval;
        this.duration = duration;
        this.iconMargin = iconMargin;
        this.rowCount = rowCount;
        this.context = context;
        this.stepLayout = stepLayout;
        this.mainHandler = mainHandler;
        this.stepList = new ArrayList<>();
        this.animators = new ArrayList<>();
    }
}
