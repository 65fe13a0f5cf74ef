/*
 * Builds the given parameters and queries product details from the shared billing client,
 * returning the result untyped.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

suspend fun querySkuDetails(params: SkuDetailsParams.Builder): Any? {
    val billingClient = GooglePay.billingClient
    return billingClient.querySkuDetails(params.build())
}
