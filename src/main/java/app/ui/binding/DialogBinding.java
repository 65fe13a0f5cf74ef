package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Simple dialog binding with a LinearLayout root.
 */
public final class DialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * messageText comes before titleText. Both are TextViews, so a caller that puts the title
     * first still compiles and shows each text in the wrong view.
     */
    public DialogBinding(@NonNull LinearLayout rootView,
                         @NonNull Button confirmButton,
                         @NonNull TextView messageText,
                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
