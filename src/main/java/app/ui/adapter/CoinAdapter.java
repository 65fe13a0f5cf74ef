/*
 * Shows one selectable row per CoinPackage in coinList and keeps the chosen row in
 * selectedPosition. selectedPosition starts at 0, so the first package is highlighted before any
 * tap. onCreateViewHolder builds a LayoutCoinItemBinding by looking up each view by hand, and
 * onBindViewHolder fills it from the package at that position and installs a CoinClickListener on
 * the row. That listener writes the tapped holder's position back into selectedPosition and calls
 * notifyDataSetChanged, so every visible row rebinds and only the row at selectedPosition gets the
 * selected style.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.CoinPackage;

import app.ui.BindingViewHolder;
import app.log.ViewUtilsKt;
import app.ui.binding.LayoutCoinItemBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CoinAdapter extends RecyclerView.Adapter {

    /**
     * Kotlin's lazy computes the value once on the first getValue and reuses it, so a locale
     * change while this adapter lives does not switch the currency shown.
     */
    public final Lazy isEnglishLocale;

    public CoinAdapter(List<CoinPackage> coinList) {
        Intrinsics.checkNotNullParameter(coinList, "coinList");
        this.coinList = coinList;
        // The locale check is reached through a Lazy, and the same getValue result picks the
        // dollar or yuan price for every row; it is PaymentActivity's check, which picks the payment.
        isEnglishLocale = kotlin.LazyKt.lazy(app.ui.EnglishLocaleCheck.INSTANCE);
    }

    /**
     * Read by index on every bind, and getItemCount returns its size; replacing it or changing its
     * contents needs a notify call before the rows update.
     */
    public List<CoinPackage> coinList;
    /**
     * Index of the highlighted row, written by CoinClickListener; each bind compares its own
     * position against it.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return coinList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this.context)");
        View view = inflater.inflate(R.layout.layout_coin_item, parent, false /* attachToRoot */);

        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that view; if coin_text_view is absent, the message ends with
        // its resource name.
        int missingId = R.id.bargain_image_view;
        ImageView bargainImageView = view.findViewById(R.id.bargain_image_view);
        if (bargainImageView != null) {
            missingId = R.id.bargain_text_view;
            TextView bargainTextView = view.findViewById(R.id.bargain_text_view);
            if (bargainTextView != null) {
                missingId = R.id.coin_text_view;
                TextView coinTextView = view.findViewById(R.id.coin_text_view);
                if (coinTextView != null) {
                    missingId = R.id.price_text_view;
                    TextView priceTextView = view.findViewById(R.id.price_text_view);
                    if (priceTextView != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one
                        // or this line throws ClassCastException.
                        LayoutCoinItemBinding binding = new LayoutCoinItemBinding((ConstraintLayout) view, bargainImageView, bargainTextView,
                            coinTextView, priceTextView);
                        Intrinsics.checkNotNullExpressionValue(binding, "parent.viewBinding(LayoutCoinItemBinding::inflate)");

                        return new BindingViewHolder<>(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        CoinPackage coinPackage = coinList.get(position);
        LayoutCoinItemBinding binding = (LayoutCoinItemBinding) holder.binding;
        // The coin count and the coin label are joined with no separator, so any space has to come
        // from the string resource.
        binding.coinTextView.setText(Intrinsics.stringPlus(
            coinPackage.getNumCoins(), binding.getRoot().getContext().getString(R.string.coin)));
        if ((Boolean) isEnglishLocale.getValue()) {
            binding.priceTextView.setText(Intrinsics.stringPlus("$", coinPackage.getUsd()));
        } else {
            binding.priceTextView.setText(Intrinsics.stringPlus("\uffe5", coinPackage.getRmb()));
        }
        // Any discountPct other than the exact string "0" shows the bargain badge, so null, "" and
        // "0.0" all count as discounted.
        if (!Intrinsics.areEqual(coinPackage.getDiscountPct(), "0")) {
            ImageView bargainImageView = binding.bargainImageView;
            Intrinsics.checkNotNullExpressionValue(bargainImageView, "bargainImageView");
            ViewUtilsKt.show(bargainImageView);
            TextView bargainTextView = binding.bargainTextView;
            Intrinsics.checkNotNullExpressionValue(bargainTextView, "bargainTextView");
            ViewUtilsKt.show(bargainTextView);
        } else {
            // The badge is hidden explicitly because a recycled holder may still show it from a
            // discounted package it displayed earlier.
            ImageView bargainImageView = binding.bargainImageView;
            Intrinsics.checkNotNullExpressionValue(bargainImageView, "bargainImageView");
            ViewUtilsKt.hide(bargainImageView);
            TextView bargainTextView = binding.bargainTextView;
            Intrinsics.checkNotNullExpressionValue(bargainTextView, "bargainTextView");
            ViewUtilsKt.hide(bargainTextView);
        }
        // The selected row gets the selected background and solid black text; other rows get the
        // normal background and #60000000, which is black with alpha 0x60, so their text looks
        // faded.
        if (selectedPosition == position) {
            binding.getRoot().setBackgroundResource(R.drawable.coin_item_selected);
            binding.coinTextView.setTextColor(app.util.CoroutineExtKt.getColorCompat(R.color.black));
            binding.priceTextView.setTextColor(app.util.CoroutineExtKt.getColorCompat(R.color.black));
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.coin_item_normal);
            binding.coinTextView.setTextColor(Color.parseColor("#60000000"));
            binding.priceTextView.setTextColor(Color.parseColor("#60000000"));
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Each bind replaces the previous listener; it holds the holder rather than this position,
        // so a tap reads the holder's current adapter position.
        root.setOnClickListener(new CoinClickListener(500L, this, holder));
    }
}
