/*
 * Serializable holder for one stage's ranking data; scores and ranks are strings, and absent
 * fields stay null.
 */
package com.meldetra.aiboxing.http.entity

import java.io.Serializable

data class RankStage(
        var stageName: String? = null,
        var stageTitle: String? = null,
        var backgroundPictureUrl: String? = null,
        var maxScore: String? = null,
        var userRank: String? = null,
        var userRanks: MutableList<Rank>? = null
) : Serializable {
}
