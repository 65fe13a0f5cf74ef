/*
 * Holds a score, a top score, and play and user rank lists, each paired with a rank string.
 */
package com.meldetra.aiboxing.http.entity

import java.io.Serializable

data class Ranks(
        var score: String? = null,
        var maxScore: String? = null,
        var playRank: String? = null,
        var playRanks: MutableList<Rank>? = null,
        var userRank: String? = null,
        var userRanks: MutableList<Rank>? = null
) : Serializable {
}
