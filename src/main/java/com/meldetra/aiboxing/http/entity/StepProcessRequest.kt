/*
 * Request body whose userName and stageName go out as "username" and "stage_name"; score is a
 * string.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class StepProcessRequest(
        @SerializedName("username")
        val userName: String,
        @SerializedName("stage_name")
        val stageName: String,
        val score: String
)
