package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Bottom bar with a FrameLayout root; all six views are kept.
 */
public final class BottomBarBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView subtitleText;

    /**
     * MaterialButton extends Button, so actionButton could be passed as primaryButton without a
     * compile error. Keep the two in their positions.
     */
    public BottomBarBinding(@NonNull FrameLayout rootView,
                            @NonNull ImageButton backButton,
                            @NonNull Button primaryButton,
                            @NonNull TextView titleText,
                            @NonNull MaterialButton actionButton,
                            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
