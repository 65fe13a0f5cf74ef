/*
 * Key id, key secret and security token map to snake_case JSON keys; expiration keeps its name as
 * a nullable Long.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StsToken(
        @SerializedName("access_key_id")
        var accessKeyId: String? = null,
        @SerializedName("access_key_secret")
        var accessKeySecret: String? = null,
        @SerializedName("security_token")
        var securityToken: String? = null,
        var expiration: Long? = null
) : Serializable {
}
