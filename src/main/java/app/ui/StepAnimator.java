package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

public final class StepAnimator implements View.OnLayoutChangeListener {
    public final StepLayoutConfig config;
    public final StepIcon icon;

    public StepAnimator(StepLayoutConfig config, StepIcon icon) {
        this.config = config;
        this.icon = icon;
    }

    // Once laid out, moves the icon down to the target line.
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Removed first so the animation starts only once, even if layout changes again.
        view.removeOnLayoutChangeListener(this);
        List<ObjectAnimator> list = this.config.animators;
        // Moves from the current y to the absolute y targetY, in pixels; every started animator is
        // kept in config.animators.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.icon.imageView, "y", this.config.targetY);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(this.config.duration);
        animator.start();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(\n               …                        }");
        list.add(animator);
    }
}
