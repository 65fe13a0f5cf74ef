package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.ext.toggleLoading
import com.meldetra.aiboxing.ext.unwrap
import com.meldetra.aiboxing.http.entity.HttpStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class HomeHttpCoroutine(
  private val url: String?,
  private val view: LoadingView,
  private val onSuccess: ((HttpStage?) -> Unit)?,
  private val onError: ((Exception) -> Unit)?,
  private val stage: HttpStage,
) {
  suspend operator fun invoke() {
    // A null url skips the loading UI entirely; an empty one only toggles loading, and any other
    // value is shown as progress text.
    url?.let { localUrl ->
      withContext(Dispatchers.Main) {
        if (localUrl.isEmpty()) {
          view.toggleLoading()
        } else {
          view.showProgress(localUrl)
        }
      }
    }
    try {
      // One cached service per base URL; other base URLs derive a Retrofit from the default one
      val api = synchronized(ApiClient) {
        val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
          ?: ApiClient.defaultBaseUrl()
        // A base URL without a cached Retrofit derives one from the default entry, which must
        // already be in retrofits.
        val retrofit: Retrofit = if (ApiClient.retrofits.containsKey(baseUrl)) {
          ApiClient.retrofits[baseUrl]!!
        } else {
          ApiClient.retrofits[ApiClient.defaultBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
        }
        // The service cache is keyed by interface name plus base URL, so each base URL gets its
        // own instance.
        val serviceKey = ApiService::class.java.name + baseUrl
        if (ApiClient.services[serviceKey] == null) {
          val service = retrofit.create(ApiService::class.java)
          ApiClient.services[serviceKey] = service
          service
        } else {
          ApiClient.services[serviceKey] as ApiService
        }
      }
      val stageName = stage.name
      // A stage without a name makes no request and reports success with a null result.
      val result = if (stageName == null) {
        null
      } else {
        api.getStage(stageName).unwrap()
      }
      withContext(Dispatchers.Main) {
        view.hideProgress()
        onSuccess?.invoke(result)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      withContext(Dispatchers.Main) {
        view.hideProgress()
        // A toast appears only when the exception carries a message; onError is called either way.
        e.message?.let {
          showToast(it)
        }
        onError?.invoke(e)
      }
    }
  }

}
