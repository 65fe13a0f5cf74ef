/*
 * Closes the held PaymentActivity when a Boolean emission is true, and does nothing else; the
 * source value is not set back afterwards.
 */
package app.ui;

import com.meldetra.aiboxing.PaymentActivity;

/**
 * Finishes the payment activity when true is emitted. False leaves the screen open.
 */
public final class PaymentWechatPaySuccessObserver implements androidx.lifecycle.Observer {
    public final PaymentActivity activity;

    public PaymentWechatPaySuccessObserver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentActivity paymentActivity = this.activity;
        Boolean bool2 = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
        // A null emission fails this check and throws instead of being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            paymentActivity.finish();
        }
    }
}
