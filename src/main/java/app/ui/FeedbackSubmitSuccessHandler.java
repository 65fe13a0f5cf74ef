/*
 * Handles a successful feedback submission. It shows the activity's feedback dialog with a fixed
 * success title and notice, then wires the back button so one click closes the dialog and finishes
 * the activity. It writes the same dialog views and back-button listener as the failure handler.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.meldetra.aiboxing.FeedbackActivity;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.StatusResult;

import app.ui.binding.LayoutFeedbackDialogBinding;

public final class FeedbackSubmitSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedbackActivity feedbackActivity;

    public FeedbackSubmitSuccessHandler(FeedbackActivity feedbackActivity) {
        super(1);
        this.feedbackActivity = feedbackActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        // Any value that is not a StatusResult throws ClassCastException here, before the dialog
        // is shown.
        StatusResult statusResult = (StatusResult) result;
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        // The dialog comes from the activity's delegate, so success and failure both show the same
        // Dialog object.
        Dialog dialog = (Dialog) feedbackActivity.dialogDelegate.getValue();
        dialog.show();
        // dialogBinding is read again before each use; if it is null the call throws instead of going
        // on.
        LayoutFeedbackDialogBinding dialogBinding = feedbackActivity.dialogBinding;
        if (dialogBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        // Both the title and the message come from string resources, so this dialog carries no
        // data from the result.
        dialogBinding.titleTextView.setText(feedbackActivity.getString(R.string.submit_success));
        LayoutFeedbackDialogBinding dialogBinding2 = feedbackActivity.dialogBinding;
        if (dialogBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        dialogBinding2.messageTextView.setText(feedbackActivity.getString(R.string.submit_success_notice));
        LayoutFeedbackDialogBinding dialogBinding3 = feedbackActivity.dialogBinding;
        if (dialogBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        View button = dialogBinding3.backButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "dialogBinding.backButton");
        // Unlike the failure path, this listener also finishes FeedbackActivity, so after a
        // success the user leaves the feedback screen.
        button.setOnClickListener(new FeedbackSuccessDialogCloseListener(500L, dialog, feedbackActivity));
        return kotlin.Unit.INSTANCE;
    }
}
