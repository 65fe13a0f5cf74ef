/*
 * User profile read from JSON, with snake_case keys mapped to fields; all fields default to null,
 * so absent keys stay null.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("user_type")
    var userType: String? = null,
    var jwt: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    var nickname: String? = null,
    @SerializedName("headimgurl")
    var headImgUrl: String? = null,
    @SerializedName("num_coins")
    var numCoins: String? = null
)
