package app.ui;

import android.app.Dialog;
import android.view.View;

import com.meldetra.aiboxing.FeedbackActivity;

import app.log.ViewUtilsKt;

public final class FeedbackCloseListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final Dialog dialog;

    /**
     * delayMillis is not stored; the 500 ms threshold is fixed.
     */
    public FeedbackCloseListener(long delayMillis, Dialog dialog, FeedbackActivity feedbackActivity) {
        this.dialog = dialog;
        this.activity = feedbackActivity;
    }

    // Ignores clicks that come within 500 ms of the last handled one.
    @Override
    public final void onClick(View view) {
        // lastTime is shared, so a click handled elsewhere within 500 ms also blocks this
        // one. It is updated only for handled clicks.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            this.dialog.dismiss();
            this.activity.finish();
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
