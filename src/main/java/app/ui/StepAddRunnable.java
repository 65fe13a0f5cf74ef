package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds each new step icon to stepLayout and moves it to targetY.
 */
public final class StepAddRunnable implements Runnable {
    public final List steps;
    public final StepLayoutConfig config;

    @Override
    public final void run() {
        List newSteps = this.steps;
        StepLayoutConfig config = this.config;
        Intrinsics.checkNotNullParameter(newSteps, "$newSteps");
        Intrinsics.checkNotNullParameter(config, "this$0");
        Iterator it = newSteps.iterator();
        while (it.hasNext()) {
            final StepIcon step = (StepIcon) it.next();
            config.stepLayout.addView(step.imageView);
            final View view = config.stepLayout;
            // If this check passes and no layout is pending, animation starts now. Otherwise
            // StepAnimator waits for the next layout.
            if (!(androidx.core.view.ViewCompat.isLaidOut(view) && !view.isLayoutRequested())) {
                // One listener is registered per step.
                view.addOnLayoutChangeListener(new StepAnimator(config, step));
            } else {

                List<ObjectAnimator> list = config.animators;
                // Moves "y" linearly to targetY over config.duration.
                ObjectAnimator animator = ObjectAnimator.ofFloat(step.imageView, "y", new float[]{config.targetY});
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(config.duration);
                animator.start();

                Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(\n               \u2026                        }");
                // Animators are kept in config.animators so they stay reachable after starting.
                list.add(animator);
            }
        }
    }

    public StepAddRunnable(List steps, StepLayoutConfig config) {
        this.steps = steps;
        this.config = config;
    }
}
