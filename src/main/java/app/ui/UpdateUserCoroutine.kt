/*
 * Updates the signed-in user's nickname as a suspend function object that runs once per invoke,
 * with an optional loading indicator. It picks or builds an ApiService for the resolved base URL
 * under a lock on ApiClient.INSTANCE. It then sends the nickname together with the stored head
 * image URL. On the main thread it always hides progress, then calls onSuccess with the response
 * or, after a toast, calls onError.
 */
package app.ui

import app.util.showLoading
import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.user.UserStore
import com.meldetra.aiboxing.http.entity.UpdateUserRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserCoroutine(
    private val progressText: String?,
    private val loadingView: LoadingView,
    private val onSuccess: ((Any?) -> Unit)? = null,
    private val onError: ((Exception) -> Unit)? = null,
    private val nickname: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null progressText shows no indicator at all, an empty one shows the plain loader and any
    // other text is displayed; hideProgress is still called afterwards in every case.
    if (progressText != null) {
        withContext(Dispatchers.Main) {
            if (progressText.isEmpty()) loadingView.showLoading() else loadingView.showProgress(progressText)
        }
    }

    try {
        // One service instance is cached per base URL
        val api = synchronized(ApiClient.INSTANCE) {
            val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                ?: ApiClient.INSTANCE.getBaseUrl()
            val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                ApiClient.retrofitCache[baseUrl]!!
            } else {
                // Derives a client for a new base URL from the default one, so the default entry
                // must already be cached or the !! throws into the catch below; this derived
                // client is not stored in retrofitCache.
                ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
            }
            // The service key is the interface's class name concatenated with the base URL.
            if (ApiClient.serviceCache[ApiService::class.java.name + baseUrl] == null) {
                val service = retrofit.create(ApiService::class.java)
                ApiClient.serviceCache[ApiService::class.java.name + baseUrl] = service
                service
            } else {
                ApiClient.serviceCache[ApiService::class.java.name + baseUrl] as ApiService
            }
        }
        val response = api.updateUser(
            UpdateUserRequest(
                nickname = nickname,
                headImgUrl = UserStore.instance.value?.headImgUrl ?: ""
            )
        )
        withContext(Dispatchers.Main) {
            loadingView.hideProgress()
            onSuccess?.invoke(response)
        }
    } catch (e: Exception) {
        // Any failure, including a failed lookup or cast in the cache block, ends here; the toast
        // appears only when the exception has a message.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            loadingView.hideProgress()
            e.message?.showToast()
            onError?.invoke(e)
        }
    }
}
}
