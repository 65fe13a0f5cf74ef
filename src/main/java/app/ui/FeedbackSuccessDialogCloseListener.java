/*
 * Closes the feedback dialog and finishes FeedbackActivity on a click. It ignores clicks that come
 * within 500 ms of the last click recorded in ViewUtilsKt.lastTime.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.meldetra.aiboxing.FeedbackActivity;

import app.log.ViewUtilsKt;

public final class FeedbackSuccessDialogCloseListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final Dialog dialog;

    public FeedbackSuccessDialogCloseListener(long interval, Dialog dialog, FeedbackActivity feedbackActivity) {
        this.dialog = dialog;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // lastTime is static, so the window is shared by every instance. For example, with
        // lastTime 1000 and a click at 1300, the difference is 300, so the click is ignored.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            this.dialog.dismiss();
            this.activity.finish();
            // The time is recorded only when a click is acted on, so ignored clicks do not extend
            // the window.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
