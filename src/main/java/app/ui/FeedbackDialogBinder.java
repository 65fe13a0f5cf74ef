/*
 * Function0 that inflates layout_feedback_dialog with the dialog's own inflater and wraps it in a
 * LayoutFeedbackDialogBinding. It first checks that the back button, the message text view and the
 * title text view all exist. Each invoke inflates a new view tree, since nothing is cached here.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.LayoutFeedbackDialogBinding;
import com.meldetra.aiboxing.R;

public final class FeedbackDialogBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Dialog dialog;

    public FeedbackDialogBinder(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.dialog.getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // With a null parent and attachToRoot false, the root is returned unattached and gets no
        // layout params from a parent.
        View root = layoutInflater.inflate(R.layout.layout_feedback_dialog, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it names exactly
        // the view that was not found.
        int missingId = R.id.back_button;
        Button backButton = (Button) root.findViewById(R.id.back_button);
        if (backButton != null) {
            missingId = R.id.message_text_view;
            TextView messageTextView = (TextView) root.findViewById(R.id.message_text_view);
            if (messageTextView != null) {
                missingId = R.id.title_text_view;
                TextView titleTextView = (TextView) root.findViewById(R.id.title_text_view);
                if (titleTextView != null) {
                    return new LayoutFeedbackDialogBinding((LinearLayout) root, backButton, messageTextView, titleTextView);
                }
            }
        }
        // Example: if back_button is found but message_text_view is not, the exception message
        // carries message_text_view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
