/*
 * Submits feedback text as a suspend function of a CoroutineScope. It first shows an optional
 * loading UI on the main thread, then gets an API service under a lock on ApiClient.INSTANCE,
 * reusing one from ApiClient's caches where it can, and posts the request. On success it hides
 * progress and passes the unwrapped payload to onSuccess on the main thread. Any exception hides
 * progress, shows a toast with the message, and calls onFailure.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.showLoading
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.FeedbackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class FeedbackSubmitCoroutine(
    private val progressText: String?,
    private val loadingView: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onFailure: ((Exception) -> Unit)?,
    private val feedbackText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 通信の前に進捗表示を行う。
        if (progressText != null) {
            withContext(Dispatchers.Main) {
                val progressEmpty = progressText.isEmpty()
                // A null progressText skips the UI entirely, while an empty one shows the default
                // loading text.
                if (progressEmpty) {
                    loadingView.showLoading()
                } else {
                    loadingView.showProgress(progressText)
                }
            }
        }
        try {
            // サービスはクラス名とベース URL をキーにキャッシュする。
            val service = synchronized(ApiClient.INSTANCE) {
                // The ApiEndpoint annotation on ApiService picks the base URL, and the client's
                // default base URL is used when the annotation is absent.
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.getBaseUrl()
                val retrofitCache = ApiClient.retrofitCache
                val retrofit: Retrofit = if (retrofitCache.containsKey(baseUrl)) {
                    retrofitCache[baseUrl]!!
                } else {
                    // A Retrofit for a new base URL is copied from the default-URL instance's
                    // builder. It only serves to create the service below, and retrofitCache
                    // itself is not changed here.
                    retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
                }
                val serviceCache = ApiClient.serviceCache
                // The cache key is ApiService's class name with the base URL appended, so each
                // base URL keeps its own service.
                if (serviceCache[ApiService::class.java.name + baseUrl] == null) {
                    val created = retrofit.create(ApiService::class.java)
                    serviceCache[ApiService::class.java.name + baseUrl] = created
                    created
                } else {
                    serviceCache[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            // Failures from this call or from unwrapping land in the catch block below.
            val response = service.submitFeedback(FeedbackRequest(feedback = feedbackText))
            val payload = response.unwrapResult()
            withContext(Dispatchers.Main) {
                // This runs even when progressText was null and no loading UI was shown.
                loadingView.hideProgress()
                onSuccess?.invoke(payload)
            }
        } catch (exception: Exception) {
            // 失敗時は既定のトーストと独自ハンドラの両方を呼び出す。
            exception.printStackTrace()
            withContext(Dispatchers.Main) {
                loadingView.hideProgress()
                // A null message skips the toast, but onFailure is still called.
                exception.message?.let { it.showToast() }
                onFailure?.invoke(exception)
            }
        }
    }
}
