package app.ui;

import android.content.Intent;
import android.view.View;

import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens PaymentActivity from the home dialog. ViewUtilsKt.lastTime is one shared click timestamp,
 * so any debounced tap blocks this one for 500 ms.
 */
public final class PaymentButtonClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    @Override
    public final void onClick(View view) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The dialog closes before the payment screen starts.
            this.owner.getBuyCoinDialog().dismiss();
            androidx.fragment.app.Fragment fragment = this.owner;
            fragment.startActivity(new Intent(fragment.getContext(), PaymentActivity.class));
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public PaymentButtonClickListener(long delayMillis, HomeFragment owner) {
        this.owner = owner;
    }
}
