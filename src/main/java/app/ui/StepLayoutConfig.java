package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout and timing for a run of step icons. stepList and animators start empty and are filled as
 * icons are placed and animated; currentIndex starts at 0 and is the next step to judge. Icons
 * start at startY (left or right column at leftX / rightX) and move to targetY, duration is the
 * animation length in milliseconds. An icon is over the target from perfectStartMs to perfectEndMs
 * after it appears.
 */
public final class StepLayoutConfig {
    public final List<ObjectAnimator> animators;
    public final Context context;
    public int currentIndex;
    public final int duration;
    public final int perfectWindowMs;
    public final int startY;
    public final long perfectEndMs;
    public final Handler mainHandler;
    public final int leftX;
    public final int rightX;
    public final int goodWindowMs;
    public final long perfectStartMs;
    public final FrameLayout stepLayout;
    public final List<StepIcon> stepList;
    public final List<PunchPair> stepRequirements;
    public final int stepHeight;
    public final int stepWidth;
    public final int targetY;

    public StepLayoutConfig(List<PunchPair> stepRequirements, int stepWidth, int stepHeight, int leftX, int rightX,
            int startY, int targetY, long perfectStartMs, long perfectEndMs, int duration, int perfectWindowMs, int goodWindowMs,
            Context context, FrameLayout stepLayout, Handler mainHandler) {
        // Only these four references are null-checked; the numbers are stored unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepRequirements, "stepRequirements");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepLayout, "stepLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
        this.stepRequirements = stepRequirements;
        this.stepWidth = stepWidth;
        this.stepHeight = stepHeight;
        this.leftX = leftX;
        this.rightX = rightX;
        this.startY = startY;
        this.targetY = targetY;
        this.perfectStartMs = perfectStartMs;
        this.perfectEndMs = perfectEndMs;
        this.duration = duration;
        this.perfectWindowMs = perfectWindowMs;
        this.goodWindowMs = goodWindowMs;
        this.context = context;
        this.stepLayout = stepLayout;
        this.mainHandler = mainHandler;
        this.stepList = new ArrayList<>();
        this.animators = new ArrayList<>();
    }

    // Last move time each side (by PunchSide ordinal) has been rated with, so one move rates one
    // step only.
    public final long[] usedMoveTimes = new long[2];

    // Milliseconds after an icon appears at which it is centred on the target.
    public final long targetTimeMs() {
        return (perfectStartMs + perfectEndMs) / 2;
    }

    // Shows one step: an icon for each side that needs a move, added to stepLayout on the UI thread.
    public final List<StepIcon> addStep(PunchPair pair) {
        List<StepIcon> newSteps = new ArrayList<>();
        if (pair.left != MoveType.NONE) {
            newSteps.add(new StepIcon(PunchSide.LEFT, pair.left, stepWidth, stepHeight, leftX, startY, context));
        }
        if (pair.right != MoveType.NONE) {
            newSteps.add(new StepIcon(PunchSide.RIGHT, pair.right, stepWidth, stepHeight, rightX, startY, context));
        }
        stepList.addAll(newSteps);
        mainHandler.post(new StepAddRunnable(newSteps, this));
        return newSteps;
    }

    // A move of the icon's kind on its side within perfectWindowMs of the moment the icon is centred
    // on the target is perfect, within goodWindowMs good; otherwise the step is missed.
    public final HitRating rate(StepIcon step, PunchTimestamps timestamps) {
        long moveTime = timestamps.lastTime(step.requirement, step.side);
        long offset = Math.abs(moveTime - (step.createdAt + targetTimeMs()));
        if (moveTime <= usedMoveTimes[step.side.ordinal()] || offset > goodWindowMs) {
            return HitRating.MISSING;
        }
        usedMoveTimes[step.side.ordinal()] = moveTime;
        return offset <= perfectWindowMs ? HitRating.PERFECT : HitRating.GOOD;
    }
}
