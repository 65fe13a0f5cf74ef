/*
 * Holds a purchase result and message, with Gson mapping out_trade_no to outTradeNo; every field
 * may be null.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class PurchaseCoinsResult(
    var result: String? = null,
    var message: String? = null,
    @SerializedName("out_trade_no")
    var outTradeNo: String? = null,
)
