/*
 * Verifies one purchase history record with the backend and, only when the verified result equals
 * "success", consumes that purchase through the shared billing client. Before the network call, an
 * ApiService instance is looked up in the shared Retrofit and service caches under a lock, and
 * created if missing. Any exception during lookup, request or unwrapping ends the function with no
 * consume and no toast. The toast is shown only when the consume call returns OK.
 */
package app.billing

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.unwrapResult
import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.http.entity.GooglePurchaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchasesHistory(purchaseHistoryRecord: PurchaseHistoryRecord) {
    val result = try {
        // Holding the ApiClient.INSTANCE lock makes the check-then-store on the shared caches a
        // single step for all callers that take the same lock.
        val apiService = synchronized(ApiClient.INSTANCE) {
            // The service's annotation may override the default base URL
            val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                ?: ApiClient.INSTANCE.getBaseUrl()
            val retrofitMap = ApiClient.retrofitCache
            val retrofit = if (retrofitMap.containsKey(baseUrl)) {
                retrofitMap[baseUrl]!!
            } else {
                // A Retrofit for the default base URL must already be in the cache; otherwise `!!`
                // throws, the catch below runs and the function returns.
                retrofitMap[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
            }
            // Services are cached by class name and base URL
            val serviceMap = ApiClient.serviceCache
            // The key is the class name followed directly by the base URL string, so each base URL
            // gets its own cached service.
            if (serviceMap[ApiService::class.java.name + baseUrl] == null) {
                val service = retrofit.create(ApiService::class.java)
                serviceMap[ApiService::class.java.name + baseUrl] = service
                service
            } else {
                serviceMap[ApiService::class.java.name + baseUrl] as ApiService
            }
        }
        // Only the first product id of the record is sent; an empty list throws and ends the
        // function through the catch.
        val response = apiService.verifyGooglePurchase(
            GooglePurchaseRequest(
                App.appContext.packageName,
                purchaseHistoryRecord.skus[0],
                purchaseHistoryRecord.purchaseToken,
            )
        )
        response.unwrapResult()
    } catch (e: Exception) {
        // This returns from the whole function, not just the try expression.
        return
    }
    if ("success" == result) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseHistoryRecord.purchaseToken)
            .build()
        // `billingClient!!` sits outside the try, so a null client throws to the caller instead of
        // returning quietly.
        val consumeResult = GooglePay.billingClient!!.consumePurchase(consumeParams)
        if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The toast is posted on the main thread because this suspend function may be running
            // on a background dispatcher.
            withContext(Dispatchers.Main) {
                "History order processed successfully".showToast()
            }
        }
    }
}
