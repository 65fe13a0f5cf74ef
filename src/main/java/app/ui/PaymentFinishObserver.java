package app.ui;

import com.meldetra.aiboxing.PaymentActivity;

/**
 * Finishes the payment activity when true is emitted. False leaves the screen open.
 */
public final class PaymentFinishObserver implements c.t.r {
    public final PaymentActivity activity;

    public PaymentFinishObserver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void a(Object obj) {
        PaymentActivity paymentActivity = this.activity;
        Boolean bool2 = (Boolean) obj;
        int i = PaymentActivity.DEFAULT_INDEX;
        f.s.c.j_2.e(paymentActivity, "this$0");
        f.s.c.j_2.d(bool2, "it");
        if (bool2.booleanValue()) {
            paymentActivity.finish();
        }
    }
}
