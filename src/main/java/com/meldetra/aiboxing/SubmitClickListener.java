/*
 * Sends the feedback text when the submit button is tapped, at most once per 500 ms across all
 * listeners sharing ViewUtilsKt.lastTime. It reads the field and the localized submitting string
 * on the main thread, then launches FeedbackSubmitCoroutine on the IO dispatcher in the activity's
 * scope, with success and failure handlers built from the activity.
 */
package com.meldetra.aiboxing;

import android.view.View;

import app.ui.FeedbackSubmitCoroutine;
import app.ui.FeedbackSubmitFailHandler;
import app.ui.FeedbackSubmitSuccessHandler;
import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    @Override
    public final void onClick(View it) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            String text = activity.getBinding().feedbackContentEditText.getText().toString();
            String submittingText = activity.getString(R.string.submitting);

            FeedbackSubmitSuccessHandler onSuccess = new FeedbackSubmitSuccessHandler(activity);
            FeedbackSubmitFailHandler onFail = new FeedbackSubmitFailHandler(activity);
            kotlinx.coroutines.BuildersKt.launch(activity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackSubmitCoroutine(submittingText, activity, onSuccess, onFail, text));
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public SubmitClickListener(long timeout, FeedbackActivity activity) {
        this.activity = activity;
    }
}
