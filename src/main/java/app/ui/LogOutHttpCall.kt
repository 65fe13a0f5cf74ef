/*
 * Logs the user out and then creates a trial user, as one suspend block run in a coroutine scope.
 * Loader handling and service resolution work as in HomeStageListCall. The two requests run in
 * order. A failure in either one skips the rest, hides the loader, toasts the message and calls
 * onError on the main thread. onSuccess always receives null, since neither response value is
 * kept.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.showLoading
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.LogOutRequest
import com.meldetra.aiboxing.http.entity.UserRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutHttpCall(
    private val progressMessage: String?,
    private val loader: LoadingView,
    private val onSuccess: ((User?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Post data on main thread explicitly
        progressMessage?.let {
            withContext(Dispatchers.Main) {
                // An empty message shows the default loading text, while a null one never touches
                // the loader.
                if (it.isEmpty())
                    loader.showLoading()
                else loader.showProgress(it)
            }
        }
        try {
            // Resolve the API service, cached per class name and base URL
            val service = synchronized(ApiClient.INSTANCE) {
                val url = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.getBaseUrl()
                val retrofit = if (ApiClient.retrofitCache.containsKey(url)) {
                    ApiClient.retrofitCache[url]!!
                } else {
                    // This fallback copies the base-URL Retrofit with a new base URL, so the base
                    // entry must already be cached or the !! throws.
                    ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(url).build()
                }
                if (ApiClient.serviceCache[ApiService::class.java.name + url] == null) {
                    val t = retrofit.create(ApiService::class.java)
                    ApiClient.serviceCache[ApiService::class.java.name + url] = t
                    t
                } else {
                    ApiClient.serviceCache[ApiService::class.java.name + url] as ApiService
                }
            }

            // Background operations (suspend functions)
            service
                .logOut(LogOutRequest(channel = "android"))
                .unwrapResult()

            // This runs only after the logout response unwraps without throwing, so a failed
            // logout creates no trial user.
            service
                .createUser(UserRequest(type = "trial"))
                .unwrapResult()

            // Post data on main thread
            withContext(Dispatchers.Main) {
                loader.hideProgress()
                // Null is passed instead of a User, so callers cannot read the new trial user from
                // this callback.
                onSuccess?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace() // Logs the error with stack trace

            withContext(Dispatchers.Main) {
                loader.hideProgress()
                // A missing message skips the toast but still lets onError run.
                e.message?.let { it.showToast() }
                onError?.invoke(e)
            }
        }
    }
}
