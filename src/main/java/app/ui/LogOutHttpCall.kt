package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.ext.dismissLoading
import com.meldetra.aiboxing.ext.unwrapData
import com.meldetra.aiboxing.http.entity.LogOutRequest
import com.meldetra.aiboxing.http.entity.UserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutHttpCall(
    private val token: String?,
    private val loader: LoadingView,
    private val onSuccess: ((LoginResponse?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?
) {
    suspend operator fun invoke() {
        // Post data on main thread explicitly
        token?.let {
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
                    // Requires a Retrofit registered under baseUrl(); one derived for another URL
                    // is rebuilt on each call and never stored.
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
            service
                .logOut(LogOutRequest(deviceType = "android"))
                .unwrapData()

            // Reached only if logOut returned without throwing, so a failed logout creates no
            // trial user.
            service
                .createUser(UserRequest(userType = "trial"))
                .unwrapData()

            // Post data on main thread
            withContext(Dispatchers.Main) {
                loader.hideProgress()
                // Success always reports null.
                onSuccess?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace() // Logs the error with stack trace

            withContext(Dispatchers.Main) {
                loader.hideProgress()
                e.message?.let { showToast(it) }
                onError?.invoke(e)
            }
        }
    }
}
