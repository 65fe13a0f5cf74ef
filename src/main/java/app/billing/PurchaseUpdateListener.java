package app.billing;

import d.c.a.a.m;

import java.util.List;

public final class PurchaseUpdateListener implements m {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void a(d.c.a.a.g_2 billingResult, List purchases) {
        GooglePay googlePay = GooglePay.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only result code 0 with a non-null list goes further. Anything else is dropped without
        // notice.
        if (billingResult.a != 0 || purchases == null) return;
        // The purchase list is passed on to PurchaseUpdateHandler.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), null, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseUpdateHandler(purchases, null));
    }
}
