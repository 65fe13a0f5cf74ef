/*
 * Runs a WeChat login as a suspend function taking a coroutine scope. It shows an optional loading
 * indicator, gets a token from the URL in urlBuilder and refreshes it when the expiry is missing
 * or not positive. It then registers a user with the access token and open ID, and fetches that
 * user. Every UI step runs on the main thread: success hides progress and calls onSuccess, while
 * any caught Exception hides progress, toasts its message and calls onError.
 */
package app.ui

import app.log.showToast
import app.core.ui.network.ApiEnvironment
import app.network.ApiService as Api
import app.network.ApiClient
import app.network.ApiException
import app.network.ApiEndpoint as BaseUrl
import com.meldetra.aiboxing.LoginActivity
import com.meldetra.aiboxing.R
import app.util.showLoading
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.UserRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A null loadingText shows no indicator, an empty one shows the default loading view, and any other
 * text becomes the progress message.
 */
class WeChatLoginCoroutine(private val loadingText: String?, private val presenter: LoadingView, private val onSuccess: ((User?) -> Unit)?, private val onError: ((Exception) -> Unit)?,
                           private val urlBuilder: HttpUrl.Builder, private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    if (loadingText != null) {
        withContext(Dispatchers.Main) {
            if (loadingText.isEmpty()) {
                presenter.showLoading()
            } else {
                presenter.showProgress(loadingText)
            }
        }
    }
    try {
        // One cached service instance per base URL
        val api = synchronized(ApiClient.INSTANCE) {
            // The base URL comes from the BaseUrl annotation on the service interface, or falls
            // back to the client's default.
            val baseUrl = Api::class.java.getAnnotation(BaseUrl::class.java)?.value ?: ApiClient.INSTANCE.baseUrl
            val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                ApiClient.retrofitCache[baseUrl]!!
            } else {
                // For a base URL not yet cached, a Retrofit is built from the default one's
                // builder; it is not put back into retrofitCache.
                ApiClient.retrofitCache[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
            }
            val services = ApiClient.serviceCache
            // Services are cached under the interface name joined directly to the base URL, so
            // each base URL gets its own instance.
            if (services[Api::class.java.name + baseUrl] == null) {
                val service = retrofit.create(Api::class.java)
                services[Api::class.java.name + baseUrl] = service
                service
            } else {
                services[Api::class.java.name + baseUrl] as Api
            }
        }
        var wx = api.getWeChatToken(urlBuilder.toString())
        // A non-empty errCode fails the login with a localized message, which the catch below
        // turns into a toast and onError.
        if (wx.errCode.isNullOrEmpty().not()) {
            throw ApiException(activity.getString(R.string.wechat_login_fail))
        } else if ((wx.expiresIn ?: 0) <= 0) {
            val refreshUrl = ApiEnvironment.resolve("https://api.weixin.qq.com/sns/oauth2/refresh_token").toHttpUrl().newBuilder()
                .addQueryParameter("appid", "YOUR_WECHAT_APP_ID")
                .addQueryParameter("grant_type", "refresh_token")
                .addQueryParameter("refresh_token", wx.refreshToken)
                .toString()
            wx = api.getWeChatToken(refreshUrl)
        }
        // User creation runs before getUser, so the fetch reads the user just registered with
        // these WeChat tokens.
        api.createUser(UserRequest("wechat", wechatAccessToken = wx.accessToken, wechatOpenId = wx.openId)).unwrapResult()
        val user = api.getUser().unwrapResult()
        withContext(Dispatchers.Main) {
            presenter.hideProgress()
            onSuccess?.invoke(user)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            // hideProgress is called even when loadingText was null and no indicator was shown.
            presenter.hideProgress()
            e.message?.showToast()
            onError?.invoke(e)
        }
    }
}
}
