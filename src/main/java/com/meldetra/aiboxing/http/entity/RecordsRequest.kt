/*
 * Gson serializes success as "isSuccess" and stepProcess as "step_process", a list of string
 * lists.
 */
package com.meldetra.aiboxing.http.entity

import com.google.gson.annotations.SerializedName

data class RecordsRequest(
        val stageName: String,
        @SerializedName("isSuccess")
        val success: Boolean,
        val score: Int,
        @SerializedName("step_process")
        val stepProcess: List<List<String>>
)
