/*
 * WeChat token response parsed by Gson, mapping errcode, access_token, expires_in, refresh_token
 * and openid onto camelCase fields.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the response stay null.
 */
data class WeChatToken(
    @SerializedName("errcode")
    var errCode: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Int? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("openid")
    var openId: String? = null,
    var scope: String? = null
)
