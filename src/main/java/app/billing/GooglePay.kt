package app.billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.meldetra.aiboxing.http.entity.CoinPackage

/**
 * Google Play Billing for the coin packages (once GooglePay.kt in com.meldetra.aiboxing.google;
 * QueryPurchasesHistoryContinuation and QuerySkuDetailsContinuation are compiled forms of two of its members).
 */
object GooglePay {
    @JvmField
    val instance = this

    // Built by PaymentActivity on the first Google purchase, then reused.
    var billingClient: BillingClient? = null

    // True once a purchase is verified and consumed: the payment screen closes and home reloads the user.
    @JvmField
    val purchaseSuccess = MutableLiveData<Boolean>()

    // The coin package id is the product id in Google Play.
    suspend fun launchBillingFlow(coinPackage: CoinPackage, activity: Activity) {
        val skuDetails = querySkuDetails(listOf(coinPackage.coinPackageId), BillingClient.SkuType.INAPP)
            .skuDetailsList?.firstOrNull() ?: return
        billingClient!!.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    suspend fun querySkuDetails(skuList: List<String>, skuType: String) =
        billingClient!!.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build())

    // Past in-app purchases, each verified and consumed like a new one.
    suspend fun queryPurchasesHistory() {
        val history = billingClient!!.queryPurchaseHistory(BillingClient.SkuType.INAPP)
        history.purchaseHistoryRecordList?.forEach { handlePurchasesHistory(it) }
    }
}
