/*
 * Queries the shared billing client's in-app purchase history and returns the result untyped.
 */
package app.billing

import com.android.billingclient.api.queryPurchaseHistory

suspend fun queryPurchasesHistory(): Any? {
    val billingClient = GooglePay.billingClient
    return billingClient.queryPurchaseHistory("inapp")
}
