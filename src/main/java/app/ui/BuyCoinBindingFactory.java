package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.binding.LayoutBuyCoinDialogBinding;

import com.meldetra.aiboxing.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the buy-coin dialog layout and binds its five required views.
 */
public final class BuyCoinBindingFactory extends Lambda implements Function0 {

    // 对话框
    public final Dialog dialog;

    @Override
    public Object invoke() {

        LayoutInflater layoutInflater = this.dialog.getLayoutInflater();

        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // With a null parent and false, nothing is attached. The root must be a FrameLayout for
        // the cast below.
        View root = layoutInflater.inflate(R.layout.layout_buy_coin_dialog, null, false);

        // id always holds the ID just looked up, so the error names the first missing view.
        int id = R.id.close_button;
        ImageButton closeButton = (ImageButton) root.findViewById(id);
        if (closeButton != null) {
            id = R.id.confirm_button;
            Button confirmButton = (Button) root.findViewById(id);
            if (confirmButton != null) {
                id = R.id.message_text_view;
                TextView messageTextView = (TextView) root.findViewById(id);
                if (messageTextView != null) {
                    id = R.id.payment_button;
                    MaterialButton paymentButton = (MaterialButton) root.findViewById(id);
                    if (paymentButton != null) {
                        id = R.id.title_text_view;
                        TextView titleTextView = (TextView) root.findViewById(id);
                        if (titleTextView != null) {
                            return new LayoutBuyCoinDialogBinding((FrameLayout) root, closeButton, confirmButton, messageTextView, paymentButton, titleTextView);
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null. Views are checked in the order listed.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public BuyCoinBindingFactory(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
