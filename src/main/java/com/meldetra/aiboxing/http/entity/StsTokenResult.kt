/*
 * Wraps one StsToken under the JSON key "sts_token"; the field is nullable.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StsTokenResult(
        @SerializedName("sts_token")
        var stsToken: StsToken ?= null
) : Serializable {
}
