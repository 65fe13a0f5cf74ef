/*
 * Shows a list of ranking stages fetched from the server. onCreate sets up the status bar, a
 * debounced back button and a vertical list with dividers. It then starts a background coroutine
 * that shows progress, resolves a cached API service, and requests the ranking. Back on the main
 * thread, it hides progress and either installs an adapter whose stage clicks open through this
 * activity, or shows the error message as a toast. onDestroy releases the status bar.
 */
package com.meldetra.aiboxing

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.RankStageAdapter
import app.ui.binding.ActivityRankingStageBinding
import app.network.ApiService as Api
import app.network.ApiClient
import app.network.ApiEndpoint
import app.util.unwrapResult
import app.log.lastTime
import app.log.showToast
import app.ui.BaseDialogActivity
import app.ui.RankingStageOpenCallback
import com.meldetra.aiboxing.http.entity.RankStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RankingStageActivity : BaseDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.util.setLightStatusBar(this, true)
        app.util.fitSystemBars(this)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            // lastTime is shared through app.log, so a click only closes the screen if more than
            // 500 ms have passed since the last recorded click. For example, clicks 300 ms apart
            // are ignored.
            if (System.currentTimeMillis() - lastTime > 500L) {
                finish()
                lastTime = System.currentTimeMillis()
            }
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.stageRecyclerView.layoutManager = layoutManager
        binding.stageRecyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        scope.launch(Dispatchers.IO) {
            val progressText = ""
            withContext(Dispatchers.Main) {
                if (progressText.isEmpty()) showProgress() else showProgress(progressText)
            }
            try {
                // Services are cached per interface and base URL
                val api = synchronized(ApiClient.INSTANCE) {
                    // The interface's ApiEndpoint annotation chooses the base URL, and the
                    // client's default URL is used when the annotation is absent.
                    val baseUrl = Api::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                        ?: ApiClient.INSTANCE.baseUrl
                    val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                        ApiClient.retrofitCache[baseUrl]!!
                    } else {
                        // The default-URL Retrofit must already be in the cache, or the !! throws
                        // and the catch block shows the error. The builder copy changes only the
                        // base URL.
                        ApiClient.retrofitCache[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                    }
                    // The lookup and the store both run inside the INSTANCE lock, so two
                    // concurrent callers cannot each create a service for the same key.
                    if (ApiClient.serviceCache[Api::class.java.name + baseUrl] == null) {
                        val service = retrofit.create(Api::class.java)
                        ApiClient.serviceCache[Api::class.java.name + baseUrl] = service
                        service
                    } else {
                        ApiClient.serviceCache[Api::class.java.name + baseUrl] as Api
                    }
                }
                val result = api.getRanking(null).unwrapResult()
                withContext(Dispatchers.Main) {
                    hideProgress()
                    @Suppress("UNCHECKED_CAST")
                    val list = result as List<RankStage>?
                    val adapter = RankStageAdapter(list ?: emptyList())
                    adapter.onStageClick = RankingStageOpenCallback(this@RankingStageActivity)
                    binding.stageRecyclerView.adapter = adapter
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideProgress()
                    // An exception with no message only prints its stack trace, and no toast
                    // appears.
                    e.message?.let { it.showToast() }
                }
            }
        }
    }
    /**
     * The binding is inflated on its first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityRankingStageBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRankingStageBinding.inflate(layoutInflater)
    }
    companion object {
        const val DEFAULT_POSITION = 0
    }
    override fun onDestroy() {
        super.onDestroy()
        app.util.releaseStatusBar(this)
    }
}
