package com.meldetra.aiboxing

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.hide
import app.log.lastTime
import app.log.show
import app.ui.BaseDialogActivity
import app.ui.EmptyRecordToastCallback
import app.ui.FirstPlaceChallengeClickListener
import app.ui.RankLoadCallback
import app.ui.SecondPlaceChallengeClickListener
import app.ui.Stage
import app.ui.ThirdPlaceChallengeClickListener
import app.ui.ToChallengeHttp
import app.ui.adapter.RankAdapter
import app.ui.binding.ActivityRankBinding
import app.user.UserStore
import app.util.fitSystemBars
import app.util.releaseStatusBar
import app.util.setLightStatusBar
import com.meldetra.aiboxing.http.entity.Rank
import com.meldetra.aiboxing.http.entity.RankStage
import com.meldetra.aiboxing.http.entity.Ranks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A stage's ranking: the top three apart, the others in a list numbered from 4, and my own row.
 * Started with "rank_sage_key" (a RankStage, from RankingStageActivity) or with "stage_key" and
 * "rank_key" (the played Stage and the uploaded record's Ranks, from EndingActivity).
 */
class RankActivity : BaseDialogActivity() {
    private val binding: ActivityRankBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRankBinding.inflate(layoutInflater)
    }

    // Music is cached at <cachePath>/music/<name>.mp3, the place the home screen uses too.
    @JvmField
    val cachePath: Lazy<String> = lazy { externalCacheDir?.path ?: cacheDir.path }

    private var stageName = ""
    private var stageTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, true)
        fitSystemBars(this)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            if (System.currentTimeMillis() - lastTime > 500L) {
                finish()
                lastTime = System.currentTimeMillis()
            }
        }

        val rankStage = intent.getSerializableExtra("rank_sage_key") as RankStage?
        val stage = intent.getSerializableExtra("stage_key") as Stage?
        // Null when the record's upload failed, which leaves the ranking empty.
        val ranks = intent.getSerializableExtra("rank_key") as Ranks?
        stageName = rankStage?.stageName ?: stage?.name ?: ""
        stageTitle = rankStage?.stageTitle ?: stage?.title ?: ""
        // Ordered by score, best first
        val userRanks: List<Rank> = rankStage?.userRanks ?: ranks?.userRanks ?: emptyList()

        binding.stageTitleTextView.text = stageTitle
        showTopRank(userRanks.getOrNull(0), binding.firstNameTextView, binding.firstScoreTextView,
            binding.firstChallengeImageView)
        binding.firstChallengeImageView.setOnClickListener(FirstPlaceChallengeClickListener(500L, userRanks.getOrNull(0), this))
        showTopRank(userRanks.getOrNull(1), binding.secondNameTextView, binding.secondScoreTextView,
            binding.secondChallengeImageView)
        binding.secondChallengeImageView.setOnClickListener(SecondPlaceChallengeClickListener(500L, userRanks.getOrNull(1), this))
        showTopRank(userRanks.getOrNull(2), binding.thirdNameTextView, binding.thirdScoreTextView,
            binding.thirdChallengeImageView)
        binding.thirdChallengeImageView.setOnClickListener(ThirdPlaceChallengeClickListener(500L, userRanks.getOrNull(2), this))

        binding.rankRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.rankRecyclerView.adapter = RankAdapter(userRanks.drop(3)) { startChallenge(this, it) }

        // My own row: my rank, nickname and best score, with nothing to challenge.
        binding.myRankLayout.rankTextView.text = rankStage?.userRank ?: ranks?.userRank ?: "—"
        binding.myRankLayout.nameTextView.text = UserStore.instance.value?.nickname ?: ""
        binding.myRankLayout.scoreTextView.text = rankStage?.maxScore ?: ranks?.maxScore ?: "————"
        binding.myRankLayout.challengeImageView.hide()
    }

    private fun showTopRank(rank: Rank?, nameView: TextView, scoreView: TextView, challengeView: ImageView) {
        nameView.text = rank?.userTitle ?: ""
        scoreView.text = rank?.score ?: ""
        if (rank != null) challengeView.show() else challengeView.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBar(this)
    }

    companion object {
        /**
         * Challenges the ranked user: fetches their steps on this stage (ToChallengeHttp), then the
         * stage and its music (RankLoadCallback), and opens PitchAdjust; a user without a record
         * gets EmptyRecordToastCallback's toast.
         */
        @JvmStatic
        fun startChallenge(activity: RankActivity, rank: Rank) {
            activity.getScope().launch(Dispatchers.IO, block = ToChallengeHttp("", activity,
                { RankLoadCallback(activity, activity.stageName, activity.stageTitle).invoke(it) },
                { EmptyRecordToastCallback.INSTANCE.invoke(it) }, rank, activity.stageName))
        }
    }
}
