/*
 * Requests a login verification code for the account the user entered, by SMS or by email
 * depending on the activity's locale. It runs as a suspend function that takes a CoroutineScope.
 * It shows optional progress on the main thread and resolves ApiService from ApiClient's caches
 * under a lock. If no JWT cookie is stored, it first creates a trial user. It then sends the
 * authentication request and casts the unwrapped reply to StatusResult. On the main thread,
 * success hides the progress and calls onSuccess with that result. Any exception hides the
 * progress, shows its message as a toast and goes to onError.
 */
package app.ui

import com.meldetra.aiboxing.LoginActivity
import com.meldetra.aiboxing.http.entity.EmailAuthRequest
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.StatusResult
import com.meldetra.aiboxing.http.entity.UserRequest
import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.network.CookieAuthInterceptor
import app.util.unwrapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class SendCodeCoroutine(
    private val message: String?,
    private val view: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?,
    private val activity: LoginActivity,
    private val account: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (message != null) withContext(Dispatchers.Main) {
            // An empty message shows the default progress, and a null one skips it, though
            // hideProgress still runs later.
            if (message.isEmpty()) view.showProgress()
            else view.showProgress(message)
        }
        try {
            // The lock keeps concurrent callers from each creating a service for the same cache
            // key.
            val api = synchronized(ApiClient.INSTANCE) {
                // One Retrofit per base URL, one cached service per interface and base URL
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.baseUrl
                val retrofits = ApiClient.retrofitCache
                val retrofit: Retrofit = if (retrofits.containsKey(baseUrl)) {
                    retrofits[baseUrl]!!
                } else {
                    // This needs the default base URL's Retrofit to be cached already; otherwise
                    // the !! throws and the error path runs.
                    retrofits[ApiClient.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                }
                val services = ApiClient.serviceCache
                // The service cache key is the interface name followed by the base URL.
                if (services[ApiService::class.java.name + baseUrl] == null) {
                    val service = retrofit.create(ApiService::class.java)
                    services[ApiService::class.java.name + baseUrl] = service
                    service
                } else {
                    services[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            // Without a stored session a trial user is created first
            if (CookieAuthInterceptor.authCookies.jwt.isEmpty()) {
                // Only the call's success matters here, because its returned value is dropped.
                api.createUser(UserRequest("trial")).unwrapResult()
            }
            // A non-English locale authenticates by SMS and an English one by email. Both need a
            // non-null account, or the !! throws into the catch below.
            val resp = if (!activity.isEnglishLocale()) api.authenticateSms(
                SmsAuthRequest(account!!)
            ) else api.authenticateEmail(EmailAuthRequest(account!!))
            // A reply of any other type throws ClassCastException, which the catch reports like a
            // network error.
            val result = resp.unwrapResult() as StatusResult
            withContext(Dispatchers.Main) {
                view.hideProgress()
                onSuccess?.invoke(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                view.hideProgress()
                // A toast appears only when the exception has a message, and onError is called
                // regardless.
                e.message?.showToast()
                onError?.invoke(e)
            }
        }
    }
}
