/*
 * Stores six dialog views as public final fields, with no lookup, inflation or listeners. The
 * constructor only copies its arguments, and getRoot returns the FrameLayout root.
 */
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
 * Binding of layout_buy_coin_dialog.xml; all six views are kept.
 */
public final class LayoutBuyCoinDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    /**
     * An ImageButton is not a Button subtype, so the compiler rejects it in either of the two
     * Button slots.
     */
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageTextView;
    /**
     * Declared as MaterialButton, so callers can use its Material methods directly, while
     * confirmButton stays a plain Button.
     */
    @NonNull
    public final MaterialButton paymentButton;
    @NonNull
    public final TextView titleTextView;

    /**
     * MaterialButton extends Button, so paymentButton could be passed as confirmButton without a
     * compile error. Keep the two in their positions.
     */
    public LayoutBuyCoinDialogBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageButton closeButton,
                                      @NonNull Button confirmButton,
                                      @NonNull TextView messageTextView,
                                      @NonNull MaterialButton paymentButton,
                                      @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.messageTextView = messageTextView;
        this.paymentButton = paymentButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout given to the constructor.
        return rootView;
    }
}
