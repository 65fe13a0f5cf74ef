/*
 * Holds one ranking entry as nullable strings, Serializable so Java serialization can write it.
 */
package com.meldetra.aiboxing.http.entity

import java.io.Serializable

data class Rank(
    var userId: String? = null,
    var userTitle: String? = null,
    var score: String? = null,
): Serializable
