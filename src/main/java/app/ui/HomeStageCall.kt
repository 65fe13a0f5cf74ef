/*
 * Runs as a suspend block that loads one stage by name and reports the outcome to the UI on the
 * main dispatcher. It optionally shows loading or progress first. It then resolves an ApiService
 * under a lock on the shared ApiClient caches and calls getStage with the stage's name. It unwraps
 * the response and hands it to onSuccess. Any exception hides progress, shows its message as a
 * toast and goes to onError.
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
import retrofit2.Retrofit

class HomeStageCall(
  private val progressMessage: String?,
  private val view: LoadingView,
  private val onSuccess: ((HttpStage?) -> Unit)?,
  private val onError: ((Exception) -> Unit)?,
  private val stage: HttpStage,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null message skips the loading UI; an empty one only toggles loading, and any other
    // value is shown as progress text.
    progressMessage?.let { message ->
      withContext(Dispatchers.Main) {
        if (message.isEmpty()) {
          view.showLoading()
        } else {
          view.showProgress(message)
        }
      }
    }
    try {
      // One cached service per base URL; other base URLs derive a Retrofit from the default one
      val api = synchronized(ApiClient.INSTANCE) {
        // The base URL comes from the ApiEndpoint annotation on ApiService when present, otherwise
        // from the client's default.
        val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
          ?: ApiClient.INSTANCE.getBaseUrl()
        val retrofit: Retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
          ApiClient.retrofitCache[baseUrl]!!
        } else {
          // The default URL's Retrofit must already be cached, or the !! throws and lands in the
          // catch below; the derived Retrofit is not stored back into retrofitCache.
          ApiClient.retrofitCache[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
        }
        // Class name plus base URL keys the service cache, so the same interface gets one instance
        // per URL.
        val serviceKey = ApiService::class.java.name + baseUrl
        if (ApiClient.serviceCache[serviceKey] == null) {
          val service = retrofit.create(ApiService::class.java)
          ApiClient.serviceCache[serviceKey] = service
          service
        } else {
          ApiClient.serviceCache[serviceKey] as ApiService
        }
      }
      val stageName = stage.name
      // A null stage name skips the request and calls onSuccess with null.
      val result = if (stageName == null) {
        null
      } else {
        api.getStage(stageName).unwrapResult()
      }
      withContext(Dispatchers.Main) {
        // Progress is hidden even when progressMessage was null and nothing was shown.
        view.hideProgress()
        onSuccess?.invoke(result)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      withContext(Dispatchers.Main) {
        view.hideProgress()
        e.message?.let {
          it.showToast()
        }
        onError?.invoke(e)
      }
    }
  }

}
