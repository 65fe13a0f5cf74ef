/*
 * Holds the payment screen's views for direct access. The constructor stores its arguments in
 * final fields, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_payment. Every constructor argument is stored.
 */
public final class ActivityPaymentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button payButton;
    /**
     * The binding only keeps the RecyclerView reference and attaches no adapter or layout manager,
     * so the list shows no rows until a caller sets both.
     */
    @NonNull
    public final RecyclerView priceRecyclerView;
    @NonNull
    public final TextView wechatPayTextView;

    /**
     * backButton is an ImageButton and payButton a Button, so those two cannot be swapped
     * without a compile error.
     */
    public ActivityPaymentBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageButton backButton,
                                  @NonNull Button payButton,
                                  @NonNull RecyclerView priceRecyclerView,
                                  @NonNull TextView wechatPayTextView) {
        // Each field is assigned from the parameter of the same name, so the order of these lines
        // need not match the parameter list.
        this.rootView = rootView;
        this.backButton = backButton;
        this.payButton = payButton;
        this.priceRecyclerView = priceRecyclerView;
        this.wechatPayTextView = wechatPayTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
