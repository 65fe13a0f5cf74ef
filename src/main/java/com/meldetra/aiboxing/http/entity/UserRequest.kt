/*
 * Body for a user request that can carry WeChat, Google or Apple credentials, or a phone number or
 * email address with a verification code.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

/**
 * Only channel has a non-null default, "android"; Gson by default omits null fields, so any
 * credential left unset is dropped from the JSON.
 */
data class UserRequest(
    val type: String? = null,
    val channel: String = "android",
    @SerializedName("wechat_access_token")
    val wechatAccessToken: String? = null,
    @SerializedName("wechat_open_id")
    val wechatOpenId: String? = null,
    @SerializedName("google_token")
    val googleToken: String? = null,
    @SerializedName("google_id")
    val googleId: String? = null,
    @SerializedName("apple_authorization_code")
    val appleAuthorizationCode: String? = null,
    @SerializedName("apple_id")
    val appleId: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName("email_address")
    val emailAddress: String? = null,

    @SerializedName("verification_code")
    val verificationCode: String? = null,

) {
}
