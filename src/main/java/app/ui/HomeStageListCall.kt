/*
 * Loads the home stage list as a suspend block run in a coroutine scope. It shows the loader on
 * the main thread if asked, resolves a cached ApiService and fetches the stages in the caller's
 * context. It then hides the loader and passes the result to onSuccess on the main thread. On any
 * exception it toasts the message and calls onError there instead.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.showLoading
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.HttpStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeStageListCall(
    private val progressMessage: String?,
    private val loader: LoadingView,
    private val onSuccess: ((List<HttpStage>?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Post data on main thread explicitly
        progressMessage?.let {
            // A null progressMessage leaves the loader untouched; an empty one shows the default
            // loading text.
            withContext(Dispatchers.Main) {
                if (it.isEmpty())
                    loader.showLoading()
                else loader.showProgress(it)
            }
        }
        try {
            // Resolve the API service, cached per class name and base URL
            val service = synchronized(ApiClient.INSTANCE) {
                // The endpoint annotation on ApiService overrides the client's base URL, and the
                // chosen URL keys both caches.
                val url = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.getBaseUrl()
                val retrofit = if (ApiClient.retrofitCache.containsKey(url)) {
                    ApiClient.retrofitCache[url]!!
                } else {
                    // An uncached URL derives a Retrofit from the base-URL instance, which must
                    // already be cached or the !! throws.
                    ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(url).build()
                }
                // The key joins the class name and URL, so each endpoint gets its own proxy.
                if (ApiClient.serviceCache[ApiService::class.java.name + url] == null) {
                    val t = retrofit.create(ApiService::class.java)
                    ApiClient.serviceCache[ApiService::class.java.name + url] = t
                    t
                } else {
                    ApiClient.serviceCache[ApiService::class.java.name + url] as ApiService
                }
            }

            // Background operations (suspend functions)
            val result = service
                .getStages()
                .unwrapResult()

            // Post data on main thread
            withContext(Dispatchers.Main) {
                // This runs even when progressMessage was null and the loader was never shown.
                loader.hideProgress()
                onSuccess?.invoke(result)
            }
        } catch (e: Exception) {
            e.printStackTrace() // Logs the error with stack trace

            withContext(Dispatchers.Main) {
                loader.hideProgress()
                // An exception without a message skips the toast but still reaches onError.
                e.message?.let { it.showToast() }
                onError?.invoke(e)
            }
        }
    }
}
