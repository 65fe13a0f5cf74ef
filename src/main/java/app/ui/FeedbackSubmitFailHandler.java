/*
 * Handles a failed feedback submission. It shows the activity's feedback dialog with a failure
 * title and a three-part message, and wires the back button to a FeedbackCloseListener. It reads
 * the activity's dialogDelegate and dialogBinding, so dialogBinding must already be set when this
 * runs. The success handler uses the same dialog and binding, so whichever handler runs last
 * decides the texts and the back-button listener.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meldetra.aiboxing.FeedbackActivity;
import com.meldetra.aiboxing.R;

import app.ui.binding.LayoutFeedbackDialogBinding;

/**
 * The Kotlin Lambda base with arity 1 lets this object be passed wherever a one-argument Kotlin
 * function is expected.
 */
public final class FeedbackSubmitFailHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedbackActivity feedbackActivity;

    public FeedbackSubmitFailHandler(FeedbackActivity feedbackActivity) {
        super(1);
        this.feedbackActivity = feedbackActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object exception) {
        // The argument must be a non-null Exception. A wrong type throws ClassCastException and
        // null throws from the check. Its message is never shown; only the fact of failure matters
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) exception, "it");
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        // The dialog is shown before its views are filled, so the texts below are set on a dialog
        // that is already visible.
        Dialog dialog = (Dialog) feedbackActivity.dialogDelegate.getValue();
        dialog.show();
        LayoutFeedbackDialogBinding dialogBinding = feedbackActivity.dialogBinding;
        // dialogBinding is a Kotlin lateinit, so reading it before it is assigned throws
        // UninitializedPropertyAccessException instead of going on with null.
        if (dialogBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        dialogBinding.titleTextView.setText(feedbackActivity.getString(R.string.submit_fail));
        LayoutFeedbackDialogBinding dialogBinding2 = feedbackActivity.dialogBinding;
        if (dialogBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        TextView textView = dialogBinding2.messageTextView;
        // The message joins three string resources in order: user_email, then kefu_email, then
        // contact_us. Only the middle one is colored.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) feedbackActivity.getString(R.string.user_email));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9A34"));
        // length marks where kefu_email starts. For example, if user_email is 12 characters and
        // kefu_email is 20, the span covers indexes 12 to 32.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) feedbackActivity.getString(R.string.kefu_email));
        // The span excludes its end, so the contact_us text appended at the span end stays
        // uncolored.
        spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append((CharSequence) feedbackActivity.getString(R.string.contact_us));
        textView.setText(new SpannedString(spannableStringBuilder));
        LayoutFeedbackDialogBinding dialogBinding3 = feedbackActivity.dialogBinding;
        if (dialogBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        View button = dialogBinding3.backButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "dialogBinding.backButton");
        // Each failure replaces any listener set earlier on the same back button. 500L is passed
        // as the interval.
        button.setOnClickListener(new FeedbackCloseListener(500L, dialog, feedbackActivity));
        // Unit is returned because Function1 must return a value. Callers get nothing from it.
        return kotlin.Unit.INSTANCE;
    }
}
