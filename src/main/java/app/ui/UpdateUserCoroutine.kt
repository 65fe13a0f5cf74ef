package app.ui

import app.common.showLoading
import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.user.UserStore
import com.meldetra.aiboxing.http.entity.UpdateUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProgressDialogView.UpdateUserCoroutine(
    inputText: String?,
    dialog: ProgressDialogView,
    onSuccess: ((Any?) -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null,
    nickname: String
) {
    if (inputText != null) {
        withContext(Dispatchers.Main) {
            if (inputText.isEmpty()) dialog.showLoading() else dialog.showProgress(inputText)
        }
    }

    try {
        // One service instance is cached per base URL
        val api = synchronized(ApiClient) {
            val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                ?: ApiClient.getDefaultBaseUrl()
            val retrofit = if (ApiClient.retrofitMap.containsKey(baseUrl)) {
                ApiClient.retrofitMap[baseUrl]!!
            } else {
                ApiClient.retrofitMap[ApiClient.getDefaultBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
            }
            if (ApiClient.serviceMap[ApiService::class.java.name + baseUrl] == null) {
                val service = retrofit.create(ApiService::class.java)
                ApiClient.serviceMap[ApiService::class.java.name + baseUrl] = service
                service
            } else {
                ApiClient.serviceMap[ApiService::class.java.name + baseUrl] as ApiService
            }
        }
        val response = api.updateUser(
            UpdateUserRequest(
                nickname = nickname,
                headImgUrl = UserStore.getCurrentUser()?.headImgUrl ?: ""
            )
        )
        withContext(Dispatchers.Main) {
            dialog.hideProgress()
            onSuccess?.invoke(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            dialog.hideProgress()
            e.message?.showToast()
            onError?.invoke(e)
        }
    }
}
