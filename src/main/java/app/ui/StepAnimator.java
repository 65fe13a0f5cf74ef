package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

public final class StepAnimator implements View.OnLayoutChangeListener {
    public final StepLayoutConfig group;
    public final StepIcon icon;

    public StepAnimator(StepLayoutConfig stepLayoutConfig, StepIcon stepIcon) {
        this.group = stepLayoutConfig;
        this.icon = stepIcon;
    }

    // Once laid out, moves the icon down to the target line.
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Removed first so the animation starts only once, even if layout changes again.
        view.removeOnLayoutChangeListener(this);
        List<ObjectAnimator> list = this.group.animators;
        // Moves from the current y to the absolute y targetY, in pixels; every started animator is
        // kept in group.animators.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.icon.imageView, "y", this.group.targetY);
        duration.setInterpolator(new LinearInterpolator());
        duration.setDuration(this.group.duration);
        duration.start();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(\n               …                        }");
        list.add(duration);
    }
}
