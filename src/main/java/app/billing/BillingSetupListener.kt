/*
 * Reacts to the billing connection's setup result: on OK it launches the purchase flow for the
 * held coin package and then queries purchase history on a new main scope, and on disconnect it
 * reconnects using itself as the listener.
 */
package app.billing

import android.app.Activity
import com.meldetra.aiboxing.http.entity.CoinPackage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BillingSetupListener(
    private val coinPackage: CoinPackage,
    private val activity: Activity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code does nothing, so no flow starts and no history is queried.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready.
            MainScope().launch {
                GooglePay.launchBillingFlow(coinPackage, activity)
                // Runs in the same coroutine only after launchBillingFlow has returned.
                GooglePay.queryPurchasesHistory()
            }
        }
    }
    override fun onBillingServiceDisconnected() {
        // Request a reconnection
        GooglePay.billingClient?.startConnection(this)
    }
}
