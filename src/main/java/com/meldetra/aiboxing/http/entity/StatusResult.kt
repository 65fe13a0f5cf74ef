/*
 * Wraps one nullable status string; it does not implement Serializable.
 */
package com.meldetra.aiboxing.http.entity

data class StatusResult(
        var status: String? = null
) {

}
