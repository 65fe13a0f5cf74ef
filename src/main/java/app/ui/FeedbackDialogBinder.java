package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.DialogBinding;
import com.meldetra.aiboxing.R;

public final class FeedbackDialogBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Dialog $dialog;

    public FeedbackDialogBinder(Dialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    /**
     * Views are checked in the order back button, message, title; missingId follows that order, so
     * the exception names the first one absent. The root must be a LinearLayout, and with a null
     * parent its XML layout parameters are not applied.
     */
    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.$dialog.getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.layout_feedback_dialog, null, false);
        int missingId = R.id.back_button;
        Button button = (Button) inflate.findViewById(R.id.back_button);
        if (button != null) {
            missingId = R.id.message_text_view;
            TextView textView = (TextView) inflate.findViewById(R.id.message_text_view);
            if (textView != null) {
                missingId = R.id.title_text_view;
                TextView textView2 = (TextView) inflate.findViewById(R.id.title_text_view);
                if (textView2 != null) {
                    return new DialogBinding((LinearLayout) inflate, button, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
