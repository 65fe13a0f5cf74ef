/*
 * Shows the end-of-challenge result screen from a score map passed in the launching intent. It
 * picks a result badge from challengeResult and a letter grade from the weighted hit ratio, and
 * plays a congratulation narration when that ratio is at least 0.6. Button taps are debounced
 * through the shared lastTime value. onCreate also uploads the play record on a background
 * coroutine; the first returned rank fills ranks, so the ranking button sends null until that
 * upload succeeds.
 */
package com.meldetra.aiboxing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.binding.ActivityEndingBinding
import app.log.hide
import app.log.lastTime
import app.log.show
import app.log.showToast
import app.network.ApiService as Api
import app.network.ApiClient
import app.network.ApiEndpoint
import com.meldetra.aiboxing.http.entity.Ranks
import com.meldetra.aiboxing.http.entity.RecordsRequest
import app.ui.BaseDialogActivity
import app.ui.EndingCloseClickListener
import app.ui.SoundLoadListener
import app.ui.Stage
import app.util.unwrapResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 挑战结束对话框
 */
class EndingActivity : BaseDialogActivity() {
    /**
     * Built only when the grade ratio reaches 0.6, so it may never be initialized; onDestroy
     * checks that before release.
     */
    private lateinit var soundPool: SoundPool
    private val binding: ActivityEndingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Inflated without a parent, then attached as the content view in onCreate.
        ActivityEndingBinding.bind(layoutInflater.inflate(R.layout.activity_ending, null, false))
    }

    private val stage: Stage by lazy {
        // Read lazily from the intent on first use; the upload coroutine uses it on an IO thread.
        intent.getSerializableExtra("stage_key") as Stage
    }

    private val step_process: List<List<String>> by lazy {
        // Per-step process data passed through unchanged into the uploaded record.
        intent.getSerializableExtra("step_process_key") as List<List<String>>
    }

    /**
     * Filled only after a successful upload with a non-empty result; until then the ranking screen
     * receives null.
     */
    private var ranks: Ranks? = null

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.util.setLightStatusBar(this, true)
        setContentView(binding.root)

        // Holds the counts (numPerfects, numGoods, numMisses), score, possibleMaxScore,
        // challengeResult and success, all as Int values.
        val play_result = intent.getSerializableExtra("PLAY_RESULT") as HashMap<String, Int>
        val possibleMaxScore = play_result["possibleMaxScore"]
        val score = play_result["score"]
        val challengeResult = play_result["challengeResult"]
        // 0 selects the success badge and 1 the fail badge; any other value, including a missing
        // key, hides the badge.
        when (challengeResult) {
            0 -> {
                binding.challengeResultImageView.show()
                binding.challengeResultImageView.setImageResource(R.drawable.challenge_success)
            }

            1 -> {
                binding.challengeResultImageView.show()
                binding.challengeResultImageView.setImageResource(R.drawable.challenge_fail)
            }

            else -> {
                binding.challengeResultImageView.hide()
            }
        }

        val success = play_result["success"]
        // A missing success entry is null, which is also not 0, so it takes the graded branch.
        if (success!=0) {
            //perfect是good的两倍
            val good_num =
                (play_result["numPerfects"] ?: 0) * 2 + (play_result["numGoods"] ?: 0)

            // 加权命中数与可能的最高分之比
            val good_ratio = good_num.toFloat() / (possibleMaxScore?.toFloat() ?: 0f)
            // Thresholds are checked from the top down. For example, 40 perfects and 10 goods give
            // 90 weighted hits; with possibleMaxScore 100 the ratio is 0.9, which fails the 0.95
            // test and lands on S. A missing max score divides by 0f, giving Infinity (sss) or NaN
            // (f).
            when {
                good_ratio > 0.99 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.sss)
                }

                good_ratio > 0.95 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.ss)
                }

                good_ratio >= 0.9 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.s)
                }

                good_ratio >= 0.8 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.a)
                }

                good_ratio >= 0.7 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.b)
                }

                good_ratio >= 0.6 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.c)
                }

                good_ratio >= 0.4 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.d)
                }

                good_ratio >= 0.2 -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.e)
                }

                else -> {
                    binding.endingPlayGradeImageView.setImageResource(R.drawable.f)
                }
            }
            // The ratio of 0.6 is the same cutoff as grade C.
            if (good_ratio>=0.6){
                soundPool = SoundPool.Builder().setMaxStreams(1).build()
                soundPool.setOnLoadCompleteListener(SoundLoadListener.INSTANCE)
                val assetFileDescriptor = assets.openFd("narration_congratulate_complete.mp3")
                // use closes the asset descriptor once load has read it; the priority of 0 is
                // passed as given.
                assetFileDescriptor.use { soundPool.load(it, 0) }
            }
        }else{
            binding.endingPlayGradeImageView.setImageResource(R.drawable.failure)
        }

        binding.endingNumPerfectTextView.text = play_result["numPerfects"].toString()
        binding.endingNumGoodTextView.text = play_result["numGoods"].toString()
        binding.endingNumMissTextView.text = play_result["numMisses"].toString()
        // Left-pads to seven digits, so a score of 1234 shows as 0001234.
        binding.endingScoreTextView.text = play_result["score"].toString().padStart(7, '0')

        binding.backToHomeButton.setOnClickListener(EndingCloseClickListener(this))

        binding.shareButton.setOnClickListener {
            // Taps within 500 ms of the last handled tap are ignored; lastTime is updated only
            // after the action runs.
            if (System.currentTimeMillis() - lastTime > 500) {
                val bundle = bundleOf(
                    "stage_key" to stage,
                    "PLAY_RESULT" to play_result
                )
                val intent = Intent(this, ShareActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                lastTime = System.currentTimeMillis()
            }
        }

        binding.againButton.setOnClickListener {
            if (System.currentTimeMillis() - lastTime > 500) {
                // RESULT_CANCELED marks a retry, while back press returns RESULT_OK, so the caller
                // can tell them apart.
                setResult(Activity.RESULT_CANCELED)
                finish()
                lastTime = System.currentTimeMillis()
            }
        }

        binding.checkRankingButton.setOnClickListener {
            if (System.currentTimeMillis() - lastTime > 500) {
                val bundle = bundleOf(
                    "stage_key" to stage,
                    "rank_key" to ranks
                )
                val intent = Intent(this, RankActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                lastTime = System.currentTimeMillis()
            }
        }

        val message = getString(R.string.upload_score)

        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // An empty upload_score string falls back to the default progress dialog.
                if (message.isEmpty()) showProgress() else showProgress(message)
            }
            try {
                // 按接口注解上的地址取得（或创建并缓存）Retrofit 服务
                val apiService = synchronized(ApiClient.INSTANCE) {
                    // The base URL comes from the ApiEndpoint annotation on the service interface,
                    // or ApiClient's default when it has none.
                    val baseUrl = Api::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                        ?: ApiClient.INSTANCE.baseUrl
                    val retrofitMap = ApiClient.retrofitCache
                    val retrofit = if (retrofitMap.containsKey(baseUrl)) {
                        retrofitMap[baseUrl]!!
                    } else {
                        // A Retrofit instance for a new base URL is derived from the default one;
                        // it is not stored in retrofitCache, and only the created service is
                        // cached.
                        retrofitMap[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                    }
                    val serviceMap = ApiClient.serviceCache
                    // The service cache key is the interface name joined with the base URL.
                    if (serviceMap[Api::class.java.name + baseUrl] == null) {
                        val service = retrofit.create(Api::class.java)
                        serviceMap[Api::class.java.name + baseUrl] = service
                        service
                    } else {
                        serviceMap[Api::class.java.name + baseUrl] as Api
                    }
                }
                // Sends the stage name, a success flag, the score (0 if missing) and the step
                // data.
                val recordsRequest = RecordsRequest(stage.name, success!=0, score ?: 0, step_process)
                val response = apiService.uploadPlayRecords(recordsRequest)
                val data = response.unwrapResult()

                withContext(Dispatchers.Main) {
                    hideProgress()
                    // Only the first rank in the response is kept; a null playRank shows as an
                    // empty string.
                    data?.getOrNull(0)?.let { rank ->
                        ranks = rank
                        binding.thisRankingTextView.text = getString(R.string.ending_rank, rank.playRank ?: "")
                    }
                }
            } catch (e: Exception) {
                // Any failure hides the progress dialog and toasts the exception message when it
                // has one.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideProgress()
                    e.message?.showToast()
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check is needed because soundPool is lateinit and is set only for
        // grades of C or better.
        if (::soundPool.isInitialized) soundPool.release()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
