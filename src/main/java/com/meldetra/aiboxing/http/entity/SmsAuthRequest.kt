/*
 * Carries one phone number, written to JSON under the key "phone_number".
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class SmsAuthRequest(
        @SerializedName("phone_number")
        val phoneNumber: String
)
