/*
 * Submits a stage score for a ranked user as a coroutine body and shows and hides a loading view
 * around the call. It gets the ApiService from ApiClient's shared caches under a lock, posts a
 * StepProcessRequest and unwraps the reply. UI work and the success or error callback run on the
 * main dispatcher.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import com.meldetra.aiboxing.http.entity.Rank
import com.meldetra.aiboxing.http.entity.StepProcessRequest
import app.util.unwrapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToChallengeHttp(
    private val progressMessage: String?,
    private val view: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?,
    private val rank: Rank,
    private val stageName: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null progressMessage shows no progress at all, an empty one shows the default progress, and
        // any other text is shown as the progress message.
        progressMessage?.let {
            withContext(Dispatchers.Main){
                if(progressMessage.isEmpty()) view.showProgress()
                else view.showProgress(progressMessage)
            }
        }
        try {
            // Reuse the cached service for the endpoint's base URL, creating it on first use
            val service = synchronized(ApiClient.INSTANCE) {
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.baseUrl
                val retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                    ApiClient.retrofitCache[baseUrl]!!
                } else {
                    // A Retrofit derived for an uncached URL is not stored, so it is built again
                    // on each call, even when the service below comes from the cache.
                    ApiClient.retrofitCache[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                }
                if (ApiClient.serviceCache[ApiService::class.java.name + baseUrl] == null) {
                    val created = retrofit.create(ApiService::class.java)
                    ApiClient.serviceCache[ApiService::class.java.name + baseUrl] = created
                    created
                } else {
                    ApiClient.serviceCache[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            val result = service.submitStepProcess( StepProcessRequest(
            rank.userId?:"",
            stageName?:"",
            rank.score?:""
        ))
            val steps = result.unwrapResult()
            withContext(Dispatchers.Main){
                // This runs even when no progress was shown because progressMessage was null.
                view.hideProgress()
                // onSuccess is called inside the try, so an exception it throws also reaches the
                // catch, and onError can then follow onSuccess.
                onSuccess?.invoke(steps)
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                view.hideProgress()
                // A null message shows no toast, but onError still receives the exception.
                e.message?.let { message ->
                    message.showToast()
                }
                onError?.invoke(e)
            }
        }

    }
}
