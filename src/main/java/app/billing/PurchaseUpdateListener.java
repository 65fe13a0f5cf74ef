/*
 * Receives Google Play Billing purchase updates; only when the billing result's response code is 0
 * (OK) and a purchase list is present does it launch a coroutine on a fresh main scope that passes
 * the list to PurchaseUpdateHandlerKt.handlePurchaseUpdates.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        GooglePay googlePay = GooglePay.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero code, such as a cancel or an error, or a null list ends the callback with
        // nothing done.
        if (billingResult.getResponseCode() != 0 || purchases == null) return;
        // The callback returns at once; handling runs later in the coroutine, and no Job is kept
        // to cancel it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> PurchaseUpdateHandlerKt.handlePurchaseUpdates(purchases, continuation));
    }
}
