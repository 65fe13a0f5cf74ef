package app.ui;

import android.animation.ValueAnimator;

import com.meldetra.aiboxing.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each animation frame writes the animated value as a zero-padded score.
 */
public final class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Pads to seven digits, so 42 shows "0000042". Longer values are shown in full.
        activity.getBinding().scoreTextView.setText(StringsKt.padStart(animator.getAnimatedValue().toString(), 7, '0'));
    }

    public ScoreAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }
}
