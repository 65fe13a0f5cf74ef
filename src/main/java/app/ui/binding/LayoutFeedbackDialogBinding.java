package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_feedback_dialog.xml, the dialog with the feedback result.
 */
public final class LayoutFeedbackDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * messageTextView comes before titleTextView. Both are TextViews, so a caller that puts the
     * title first still compiles and shows each text in the wrong view.
     */
    public LayoutFeedbackDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull Button backButton,
                                       @NonNull TextView messageTextView,
                                       @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
