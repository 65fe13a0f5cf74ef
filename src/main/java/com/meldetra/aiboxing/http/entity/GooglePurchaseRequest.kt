/*
 * Purchase request body with package name, product id and token, sent with snake_case keys.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class GooglePurchaseRequest(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("product_id") val productId: String,
    val token: String
)
