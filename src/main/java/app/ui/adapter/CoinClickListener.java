/*
 * Handles a tap on a coin row: outside the throttle window it marks the holder's current adapter
 * position as selected and redraws the whole list. The timestamp ViewUtilsKt.lastTime is shared
 * with the other row listeners, so a tap in any of them blocks this one for 500 ms.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.BindingViewHolder;
import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CoinClickListener implements View.OnClickListener {

    public final CoinAdapter adapter;
    public final BindingViewHolder holder;

    public CoinClickListener(long delayMillis, CoinAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the last one within 500 ms
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
