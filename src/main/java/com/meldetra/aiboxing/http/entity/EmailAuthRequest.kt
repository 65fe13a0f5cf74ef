/*
 * Request body carrying one email address under the JSON key email_address.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class EmailAuthRequest(
    @SerializedName("email_address") val emailAddress : String
)
