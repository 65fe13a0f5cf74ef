/*
 * Fetches one stage by name off the main thread while a LoadingView shows progress, then hands the
 * result or the error to optional callbacks on the main thread. invoke may show progress first,
 * then resolves a shared ApiService under a lock on ApiClient.INSTANCE, and finally runs exactly
 * one of the success or failure dispatches, both of which hide the progress indicator.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.unwrapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class GetStageCall(
    private val code: String?,
    private val host: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?,
    private val stageName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With code null nothing is shown here, yet whichever dispatch runs below still calls
        // hideProgress.
        if (code != null) {
            withContext(Dispatchers.Main) {
                StageQueryDispatch(code, host)()
            }
        }
        try {
            // The lock on ApiClient.INSTANCE serialises use of the shared retrofitCache and
            // serviceCache, so two concurrent calls cannot both create and store a service under
            // the same key.
            val service = synchronized(ApiClient.INSTANCE) {
                // Base URL comes from the service's annotation, else the client's default one
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.baseUrl
                val retrofits = ApiClient.retrofitCache
                val retrofit: Retrofit = if (retrofits.containsKey(baseUrl)) {
                    retrofits[baseUrl]!!
                } else {
                    // If the default base URL has no cached Retrofit, the !! throws and the call
                    // ends in the failure dispatch; a derived instance built here is not put into
                    // retrofitCache.
                    retrofits[ApiClient.INSTANCE.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                }
                // Services are cached per class name and base URL
                val services = ApiClient.serviceCache
                if (services[ApiService::class.java.name + baseUrl] == null) {
                    val created = retrofit.create(ApiService::class.java)
                    services[ApiService::class.java.name + baseUrl] = created
                    created
                } else {
                    services[ApiService::class.java.name + baseUrl] as ApiService
                }
            }
            // Runs on the caller's dispatcher; an exception from the request or from unwrapResult
            // skips the success dispatch and lands in the catch.
            val data = service.getStage(stageName)
                .unwrapResult()
            withContext(Dispatchers.Main) {
                StageSuccessDispatch(host, onSuccess, data)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure handling also switches to Main, because it touches the LoadingView and the
            // caller's callback.
            withContext(Dispatchers.Main) {
                StageFailureDispatch(host, e, onError)()
            }
        }
    }

    private class StageQueryDispatch(
        private val code: String,
        private val host: LoadingView,
    ) {
        operator fun invoke() {
            // An empty code shows a bare indicator; any other value is passed as the indicator's
            // text.
            if (code.isEmpty()) host.showProgress() else host.showProgress(code)
        }
    }

    private class StageSuccessDispatch(
        private val host: LoadingView,
        private val onSuccess: ((Any?) -> Unit)?,
        private val data: Any?,
    ) {
        operator fun invoke() {
            host.hideProgress()
            onSuccess?.invoke(data)
        }
    }

    private class StageFailureDispatch(
        private val host: LoadingView,
        private val error: Exception,
        private val onError: ((Exception) -> Unit)?,
    ) {
        operator fun invoke() {
            host.hideProgress()
            // With a null message no toast appears, but onError is still called.
            error.message?.showToast()
            onError?.invoke(error)
        }
    }
}
