/*
 * Carries a required package id, serialized by Gson under coin_package_id.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class PurchaseCoinsRequest(
    @SerializedName("coin_package_id")
    val coinPackageId: String,
)
