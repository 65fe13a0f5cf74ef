/*
 * Handles purchases one at a time and skips pending ones. For each other purchase, it logs the
 * package, the first product id and the token, then awaits PurchaseHandlerCoroutine on the IO
 * dispatcher before moving on.
 */
package app.billing

import android.util.Log
import com.meldetra.aiboxing.App
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchaseUpdates(purchases: List<Purchase>) {
    for (purchase in purchases) {
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            continue
        }
        Log.d("GooglePay", App.appContext.packageName)
        Log.d("GooglePay", "productId:${purchase.skus[0]}")
        Log.d("GooglePay", "token:${purchase.purchaseToken}")
        withContext(Dispatchers.IO) {
            PurchaseHandlerCoroutine(purchase)()
        }
    }
}
