/*
 * Gson model of a coin package offer, with every field, prices and discount included, held as a
 * String.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class CoinPackage(
    @SerializedName("coin_package_id") var coinPackageId : String,
    @SerializedName("num_coins") var numCoins : String,
    var rmb : String,
    var usd : String,
    @SerializedName("discount_pct") var discountPct : String
)
