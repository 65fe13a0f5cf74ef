/*
 * Signs a Google account in to the backend as a suspend function that takes a CoroutineScope. It
 * optionally shows a progress view on the main thread, then gets an ApiService from ApiClient's
 * shared caches. It registers the account as a "google" user and reads the current user back. Each
 * outcome hides the progress on the main thread: success hands the user to onSuccess, and failure
 * toasts the error and hands it to onError.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.UserRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class GoogleSignInCoroutine(
    private val message: String?,
    private val view: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?,
    private val account: GoogleSignInAccount,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message shows no progress, but hideProgress still runs at the end; an empty
        // message shows the default progress.
        if (message != null) withContext(Dispatchers.Main) {
            if (message.isEmpty()) view.showProgress()
            else view.showProgress(message)
        }
        try {
            // Locking ApiClient.INSTANCE stops two callers from both creating and storing a
            // service under the same key.
            val api = synchronized(ApiClient.INSTANCE) {
                // One Retrofit per base URL, one cached service per interface and base URL
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.baseUrl
                val retrofits = ApiClient.retrofitCache
                val retrofit: Retrofit = if (retrofits.containsKey(baseUrl)) {
                    retrofits[baseUrl]!!
                } else {
                    // An uncached base URL is built from the Retrofit stored for
                    // ApiClient.baseUrl, which must already be cached or the !! throws into the
                    // catch.
                    retrofits[ApiClient.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                }
                val services = ApiClient.serviceCache
                // The key joins the interface name and the base URL, so each endpoint gets its own
                // service.
                if (services[ApiService::class.java.name + baseUrl] == null) {
                    val service = retrofit.create(ApiService::class.java)
                    services[ApiService::class.java.name + baseUrl] = service
                    service
                } else {
                    services[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            val request = UserRequest(
                type = "google",
                googleId = account.id,
                emailAddress = account.email
            )
            // The createUser result is not kept, so the user given to onSuccess comes from
            // getUser.
            api.createUser(request).unwrapResult()
            // With only an else branch, every value from getUser, including null, goes to
            // onSuccess.
            when (val user = api.getUser().unwrapResult()) {
                else -> {
                    withContext(Dispatchers.Main) {
                        view.hideProgress()
                        onSuccess?.invoke(user)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                view.hideProgress()
                // A toast appears only when the exception carries a message, but onError runs
                // either way.
                e.message?.showToast()
                onError?.invoke(e)
            }
        }
    }
}
