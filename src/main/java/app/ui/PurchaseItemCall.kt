/*
 * Sends a purchase request for a given stage while a LoadingView shows progress, then reports the
 * unwrapped result or the error to optional callbacks on the main thread. invoke can raise
 * progress first, then resolves a shared ApiService under a lock on ApiClient.INSTANCE, and
 * finally runs one of two dispatch classes, each hiding progress before its callback. The service
 * lookup matches the one GetStageCall uses, so both calls share the same cached instance for a
 * given base URL.
 */
package app.ui

import app.log.showToast
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.ApiService
import app.util.unwrapResult
import com.meldetra.aiboxing.http.entity.HttpStage
import com.meldetra.aiboxing.http.entity.PurchaseItemRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class PurchaseItemCall(
    private val progressMessage: String?,
    private val host: LoadingView,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Exception) -> Unit)?,
    private val stage: HttpStage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null progressMessage skips showing progress, yet both outcomes still call hideProgress.
        if (progressMessage != null) {
            withContext(Dispatchers.Main) {
                PurchaseQueryDispatch(progressMessage, host)()
            }
        }
        try {
            // Locking ApiClient.INSTANCE keeps the check-then-store on serviceCache atomic across
            // concurrent calls.
            val service = synchronized(ApiClient.INSTANCE) {
                // Base URL comes from the service's annotation, else the client's default one
                val baseUrl = ApiService::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                    ?: ApiClient.INSTANCE.getBaseUrl()
                val retrofits = ApiClient.retrofitCache
                val retrofit: Retrofit = if (retrofits.containsKey(baseUrl)) {
                    retrofits[baseUrl]!!
                } else {
                    // A missing default Retrofit makes the !! throw, which the catch turns into
                    // the failure dispatch; a derived instance built here is not added to
                    // retrofitCache.
                    retrofits[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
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
            // A stage whose name is null sends an empty string instead of failing before the
            // request is made.
            val data = service.purchaseItem(PurchaseItemRequest(stage.name ?: ""))
                .unwrapResult()
            withContext(Dispatchers.Main) {
                PurchaseSuccessDispatch(host, onSuccess, data)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure callbacks run on Main for the same reason as success ones: they update the
            // LoadingView.
            withContext(Dispatchers.Main) {
                PurchaseFailureDispatch(host, e, onError)()
            }
        }
    }

    private class PurchaseQueryDispatch(
        private val progressMessage: String,
        private val host: LoadingView,
    ) {
        operator fun invoke() {
            // An empty progressMessage shows progress without text.
            if (progressMessage.isEmpty()) host.showProgress() else host.showProgress(progressMessage)
        }
    }

    private class PurchaseSuccessDispatch(
        private val host: LoadingView,
        private val onSuccess: ((Any?) -> Unit)?,
        private val data: Any?,
    ) {
        operator fun invoke() {
            // Progress is hidden even when onSuccess is null.
            host.hideProgress()
            onSuccess?.invoke(data)
        }
    }

    private class PurchaseFailureDispatch(
        private val host: LoadingView,
        private val error: Exception,
        private val onError: ((Exception) -> Unit)?,
    ) {
        operator fun invoke() {
            host.hideProgress()
            // The toast shows only when the exception carries a message; onError runs either way.
            error.message?.showToast()
            onError?.invoke(error)
        }
    }
}
