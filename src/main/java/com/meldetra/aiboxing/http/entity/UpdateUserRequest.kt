/*
 * Request body pairing a nickname with an avatar URL, sent as headimgurl.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest (
    val nickname: String,
    @SerializedName("headimgurl")
    val headImgUrl: String) {
}
