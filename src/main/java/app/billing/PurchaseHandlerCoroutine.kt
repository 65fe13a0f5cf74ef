/*
 * Verifies one Play purchase with the backend and consumes it when the backend answers success. It
 * gets the ApiService from the shared caches on ApiClient under a lock, then sends the package
 * name, first SKU and token, and unwraps the reply. Only on the exact string "success" does it
 * consume the purchase. When the consume result is OK, it shows a toast and sets purchaseSuccess
 * on the main thread.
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
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseHandlerCoroutine(
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        val isSuccess = try{
            // Reuse the cached service for the endpoint's base URL, creating it on first use
            val service = synchronized(ApiClient.INSTANCE) {
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.getBaseUrl()
                // If no Retrofit is cached for this URL, one is derived from the default-URL
                // instance, which must already be cached or the !! throws; the derived instance is
                // not stored.
                val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                    ApiClient.retrofitCache[baseUrl]!!
                } else {
                    ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
                }
                // Services are cached under the class name joined directly to the base URL.
                if (ApiClient.serviceCache[ApiService::class.java.name + baseUrl] == null) {
                    val created = retrofit.create(ApiService::class.java)
                    ApiClient.serviceCache[ApiService::class.java.name + baseUrl] = created
                    created
                } else {
                    ApiClient.serviceCache[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            val json = service.verifyGooglePurchase(
                GooglePurchaseRequest(
                    packageName = App.appContext.packageName,
                    productId = purchase.skus[0],
                    token = purchase.purchaseToken
                )
            )
            json.unwrapResult()
        }catch (e:java.lang.Exception){
            null
        }
        if("success" == isSuccess){
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            val consume = GooglePay.billingClient!!.consumePurchase(consumeParams)
            // Non-OK consume results fall through silently, with no toast and no flag change.
            when (consume.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    withContext(Dispatchers.Main) {
                        "Success".showToast()
                        GooglePay.purchaseSuccess.value = true

                    }
                }
            }
        }
    }
}
