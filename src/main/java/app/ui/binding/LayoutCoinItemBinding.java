package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_coin_item. Every constructor argument is stored.
 */
public final class LayoutCoinItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bargainImageView;
    @NonNull
    public final TextView bargainTextView;
    @NonNull
    public final TextView coinTextView;
    @NonNull
    public final TextView priceTextView;

    /**
     * The three TextViews follow the image in bargain, coin, price order. The compiler does not
     * catch a swap among them.
     */
    public LayoutCoinItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView bargainImageView,
                                 @NonNull TextView bargainTextView,
                                 @NonNull TextView coinTextView,
                                 @NonNull TextView priceTextView) {
        this.rootView = rootView;
        this.bargainImageView = bargainImageView;
        this.bargainTextView = bargainTextView;
        this.coinTextView = coinTextView;
        this.priceTextView = priceTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
