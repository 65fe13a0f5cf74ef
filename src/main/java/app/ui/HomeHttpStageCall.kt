package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.ext.dismissLoading
import com.meldetra.aiboxing.ext.unwrapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeHttpStageCall(
    private val token: String?,
    private val loader: LoadingView,
    private val onSuccess: ((List<StageListData>?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?
) {
    suspend operator fun invoke() {
        // Post data on main thread explicitly
        token?.let {
            // A null token leaves the loader untouched; an empty one dismisses it.
            withContext(Dispatchers.Main) {
                if (it.isEmpty())
                    loader.dismissLoading()
                else loader.showProgress(it)
            }
        }
        try {
            // Resolve the API service, cached per class name and base URL
            val service = synchronized(ApiClient) {
                val url = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.baseUrl()
                val retrofit = if (ApiClient.retrofits.containsKey(url)) {
                    ApiClient.retrofits[url]!!
                } else {
                    // Needs a Retrofit already registered under baseUrl(); a derived instance is
                    // not cached.
                    ApiClient.retrofits[ApiClient.baseUrl()]!!.newBuilder().baseUrl(url).build()
                }
                if (ApiClient.services[ApiService::class.java.name + url] == null) {
                    val t = retrofit.create(ApiService::class.java)
                    ApiClient.services[ApiService::class.java.name + url] = t
                    t
                } else {
                    ApiClient.services[ApiService::class.java.name + url] as ApiService
                }
            }

            // Background operations (suspend functions)
            val result = service
                .getStages()
                .unwrapData<List<StageListData>>()

            // Post data on main thread
            withContext(Dispatchers.Main) {
                loader.hideProgress()
                // The loader is hidden before the callback, so callbacks may show their own UI.
                onSuccess?.invoke(result)
            }
        } catch (e: Exception) {
            e.printStackTrace() // Logs the error with stack trace

            withContext(Dispatchers.Main) {
                // Runs on every failure; the toast appears only when the exception has a message.
                loader.hideProgress()
                e.message?.let { showToast(it) }
                onError?.invoke(e)
            }
        }
    }
}
