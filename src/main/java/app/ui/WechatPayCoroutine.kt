/*
 * Buys a coin package through WeChat Pay in three steps. First the backend order is submitted
 * through the cached ApiService and must come back as "success". Then the package price is turned
 * into a whole-number fee, and an order XML built from that fee and the returned outTradeNo is
 * posted to the unified order endpoint resolved by ApiEnvironment. Finally, the prepay id parsed
 * from the reply is handed to WxPayHelper.sendPayRequest. The indicator calls go to the dialog
 * parameter rather than the receiver, and every step signals failure by throwing into the single
 * catch.
 */
package app.ui

import app.core.ui.network.ApiEnvironment
import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.purchase.config.WxPayHelper
import app.util.showLoading
import com.meldetra.aiboxing.http.entity.CoinPackage
import com.meldetra.aiboxing.http.entity.PurchaseCoinsRequest
import com.meldetra.aiboxing.http.entity.PurchaseCoinsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.math.roundToInt

suspend fun LoadingView.startWechatPay(
    loadingText: String?,
    dialog: LoadingView,
    onSuccess: ((PurchaseCoinsResult?) -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null,
    coinPackage: CoinPackage
) {
    if (loadingText != null) {
        withContext(Dispatchers.Main) {
            if (loadingText.isEmpty()) dialog.showLoading() else dialog.showProgress(loadingText)
        }
    }

    try {
        // One service instance is cached per base URL
        val api = synchronized(ApiClient.INSTANCE) {
            val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                ?: ApiClient.INSTANCE.getBaseUrl()
            val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                ApiClient.retrofitCache[baseUrl]!!
            } else {
                ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
            }
            if (ApiClient.serviceCache[ApiService::class.java.name + baseUrl] == null) {
                val service = retrofit.create(ApiService::class.java)
                ApiClient.serviceCache[ApiService::class.java.name + baseUrl] = service
                service
            } else {
                ApiClient.serviceCache[ApiService::class.java.name + baseUrl] as ApiService
            }
        }
        val request = PurchaseCoinsRequest(
            coinPackageId = coinPackage.coinPackageId
        )
        val response = api.purchaseCoins(request)
        // Any result other than exactly "success", including null, stops the flow before anything
        // is sent for payment.
        if (response.result != "success") {
            throw Exception("提交订单失败")
        }
        val rmb = coinPackage.rmb?.toFloatOrNull() ?: 0f
        // The price is scaled by 100 and rounded. For example "6.5" gives 650, while "0.004" gives
        // 0, and a null or unparsable price also gives 0.
        val totalFee = (rmb * 100).roundToInt()
        // A zero or negative fee is rejected with the same message as a failed order.
        if (totalFee <= 0) {
            throw Exception("提交订单失败")
        }

        // A missing outTradeNo is passed on as an empty string.
        val xmlStr = WxPayHelper.buildOrderXml(response.outTradeNo ?: "", totalFee.toString())

        val requestBody = xmlStr.toRequestBody("application/xml;charset=UTF-8".toMediaType())

        // The payment request reuses the same ApiService, with the full URL given per call.
        val xmlResponse =
            api.postToUrl(
                url = ApiEnvironment.resolve("https://api.mch.weixin.qq.com/pay/unifiedorder"),
                body = requestBody
            )
        val responseStr = xmlResponse.string()
        val prepayId = WxPayHelper.parsePrepayId(responseStr)

        WxPayHelper.sendPayRequest(prepayId)

        withContext(Dispatchers.Main) {
            dialog.hideProgress()
            // onSuccess receives the backend purchase result, not the payment reply.
            onSuccess?.invoke(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            dialog.hideProgress()
            e.message?.showToast()
            onError?.invoke(e)
        }
    }
}
