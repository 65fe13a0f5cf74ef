// Stand-in for the billing-ktx 4.0.0 suspend extensions the app calls (the artifact is not served): each one
// waits for the real billing client's callback, as billing-ktx does.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/**
 * Each suspend function starts the matching async billing call and suspends until its listener
 * completes a deferred with the result pair.
 */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val deferred = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { result, token -> deferred.complete(ConsumeResult(result, token)) }
    return deferred.await()
}

suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(skuType) { result, records -> deferred.complete(PurchaseHistoryResult(result, records)) }
    return deferred.await()
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { result, details -> deferred.complete(SkuDetailsResult(result, details)) }
    return deferred.await()
}
