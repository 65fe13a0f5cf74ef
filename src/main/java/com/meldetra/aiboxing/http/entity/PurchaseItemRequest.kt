/*
 * Pairs a required item with a product that defaults to ai-boxing when omitted.
 */
package com.meldetra.aiboxing.http.entity

data class PurchaseItemRequest(
    val item: String,
    val product: String = "ai-boxing",
)
