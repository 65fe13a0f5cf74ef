/*
 * Describes a stage with nullable display, pricing, timing and music fields, and derives a storage
 * object key from its music URL.
 */
package com.meldetra.aiboxing.http.entity

data class HttpStage(
    var name: String? = null,
    var title: String? = null,
    var backgroundPictureUrl: String? = null,
    var previewUrl: String? = null,
    var difficulty: Int? = null,
    var restriction: String? = null,
    var price: String? = null,
    var timeLength: Double? = null,
    var musicUrl: String? = null,
    var stepTimeLength: Int? = null,
    val stepRequirements: List<List<String>>?,
    var canUse: Boolean? = null
) {
    // Music URL without its query string and storage host prefix
    val objectKey: String
        get() = (musicUrl?.split("?")?.getOrNull(0) ?: "")
            .replace("https://storage.example" + "/", "")
}
