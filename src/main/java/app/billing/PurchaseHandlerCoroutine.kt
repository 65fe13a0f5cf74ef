package app.billing

import app.ext.consumePurchase
import app.ext.http
import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.http.entity.GooglePurchaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseHandlerCoroutine(
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        // Any exception, including an empty skus list, becomes null, so the purchase stays
        // unconsumed and nothing is shown.
        val isSuccess = try{
            // Reuse the cached service for the endpoint's base URL, creating it on first use
            val service = synchronized(ApiClient) {
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.baseUrl
                val retrofit = if (ApiClient.retrofitMap.containsKey(baseUrl)) {
                    ApiClient.retrofitMap[baseUrl]!!
                } else {
                    ApiClient.retrofitMap[ApiClient.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                }
                if (ApiClient.serviceMap[ApiService::class.java.name + baseUrl] == null) {
                    val created = retrofit.create(ApiService::class.java)
                    ApiClient.serviceMap[ApiService::class.java.name + baseUrl] = created
                    created
                } else {
                    ApiClient.serviceMap[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            val json = service.verifyGooglePurchase(
                GooglePurchaseRequest(
                    packageName = App.appContext.packageName,
                    productId = purchase.skus[0],
                    purchaseToken = purchase.purchaseToken
                )
            )
            http<String>(json)
        }catch (e:java.lang.Exception){
            null
        }
        // The purchase is consumed only after the server reply is exactly "success"; any other
        // reply leaves it unconsumed.
        if("success" == isSuccess){
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            val consume = GooglePay.billingClient.consumePurchase(consumeParams)
            // A non-OK consume result leaves purchaseSuccess unchanged and shows nothing.
            when (consume.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    withContext(Dispatchers.Main) {
                        showToast("Success")
                        GooglePay.purchaseSuccess.value = true

                    }
                }
            }
        }
    }
}
