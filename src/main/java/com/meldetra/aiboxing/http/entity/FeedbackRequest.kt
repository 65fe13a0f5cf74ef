/*
 * Feedback request body whose product field is "ai-boxing" unless the caller sets it.
 */
package com.meldetra.aiboxing.http.entity

data class FeedbackRequest(
    val product : String = "ai-boxing",
    val feedback : String,
)
