package app.purchase.config

import androidx.lifecycle.MutableLiveData
import app.util.md5Hex
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * WeChat: the SDK handle, what WXEntryActivity / WXPayEntryActivity receive, and the WeChat Pay order (unified order
 * XML, its prepay_id, the pay request to the WeChat app). Written from its callers.
 */
object WxPayHelper {
    private const val APP_ID = "YOUR_WECHAT_APP_ID"
    private const val MCH_ID = "YOUR_WECHAT_MCH_ID"
    private const val API_KEY = "YOUR_WECHAT_API_KEY"

    @JvmField
    val instance = this

    // Created with the app id by the screen that talks to WeChat (login or payment).
    @JvmField
    var api: IWXAPI? = null

    // The WeChat login code from WXEntryActivity ("" once used).
    @JvmField
    val loginCode = MutableLiveData<String>()

    // True after a successful WeChat payment, false after a failed or cancelled one.
    @JvmField
    val loading = MutableLiveData<Boolean>()

    // WeChat Pay signs the fields sorted by name, then the key, as an upper-case MD5.
    private fun paySign(fields: Map<String, String>) = (fields.toSortedMap().map { "${it.key}=${it.value}" }
        .joinToString("&") + "&key=$API_KEY").toByteArray().md5Hex()!!.uppercase()

    private fun nonce() = System.nanoTime().toString().toByteArray().md5Hex()!!

    // totalFee is in fen; the payment notice goes to the purchase API.
    fun buildOrderXml(outTradeNo: String, totalFee: String): String {
        val fields = mapOf("appid" to APP_ID, "mch_id" to MCH_ID, "nonce_str" to nonce(), "body" to "AI Boxing coins",
            "out_trade_no" to outTradeNo, "total_fee" to totalFee, "spbill_create_ip" to "127.0.0.1",
            "notify_url" to PurchaseConfig.purchaseApiUrl, "trade_type" to "APP")
        return (fields + ("sign" to paySign(fields))).entries
            .joinToString("", "<xml>", "</xml>") { "<${it.key}><![CDATA[${it.value}]]></${it.key}>" }
    }

    fun parsePrepayId(xml: String): String =
        Regex("<prepay_id>(?:<!\\[CDATA\\[)?([^<\\]]+)").find(xml)?.groupValues?.get(1) ?: throw Exception("提交订单失败")

    // Opens WeChat's pay screen; its result comes back to WXPayEntryActivity.
    fun sendPayRequest(prepayId: String) {
        val fields = mapOf("appid" to APP_ID, "partnerid" to MCH_ID, "prepayid" to prepayId, "package" to "Sign=WXPay",
            "noncestr" to nonce(), "timestamp" to (System.currentTimeMillis() / 1000).toString())
        api?.sendReq(PayReq().apply {
            appId = APP_ID; partnerId = MCH_ID; this.prepayId = prepayId; packageValue = "Sign=WXPay"
            nonceStr = fields["noncestr"]; timeStamp = fields["timestamp"]; sign = paySign(fields)
        })
    }
}
