/*
 * Response holding a status and message, each null unless present.
 */
package com.meldetra.aiboxing.http.entity

data class UpdateUserResult(
    var status: String? = null,
    var message: String? = null
)
