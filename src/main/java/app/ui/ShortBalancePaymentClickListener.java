/*
 * Click listener that, once more than 500 ms have passed since the shared ViewUtilsKt.lastTime,
 * dismisses the HomeFragment's buy-coin dialog, opens PaymentActivity and records the click time;
 * quicker clicks do nothing, including clicks timed against other listeners' updates.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.meldetra.aiboxing.PaymentActivity;

import app.log.ViewUtilsKt;

public final class ShortBalancePaymentClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            this.owner.getBuyCoinDialog().dismiss();
            androidx.fragment.app.Fragment fragment = this.owner;
            fragment.startActivity(new Intent(fragment.getContext(), PaymentActivity.class));
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public ShortBalancePaymentClickListener(long delayMillis, HomeFragment homeFragment) {
        this.owner = homeFragment;
    }
}
