/*
 * Gson maps the snake_case keys jwt_valid and user_type onto these nullable properties.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class JwtValidResult(
    @SerializedName("jwt_valid")
    var jwtValid: Boolean? = null,
    @SerializedName("user_type")
    var userType: String? = null,
)
