/*
 * Runs the home screen: a refreshable list of stages, a buy-coin dialog, a media player for stage
 * previews, and a login step that sets up the user session and the OSS credentials. onViewCreated
 * sets up the list, the refresh layout and the recharge button, and registers four LiveData
 * observers for user, payment and profile changes. login runs on the IO dispatcher in scope. It
 * gets a cached Retrofit service, then either creates a trial user or validates the stored JWT,
 * refreshes the OSS client through initOssClient, and posts the user to UserStore on the main
 * thread. onDestroy cancels scope and then stops and releases the player.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HttpStageAdapter
import app.billing.GooglePay
import app.ui.binding.LayoutBuyCoinDialogBinding
import app.ui.binding.FragmentHomeBinding
import app.util.getDisplayMetrics
import app.util.showLoading
import app.util.unwrapResult
import app.util.fragmentViewBinding
import app.network.ApiService as Api
import app.network.ApiClient
import app.network.ApiEndpoint
import app.network.CookieAuthInterceptor
import com.meldetra.aiboxing.http.entity.HttpStage
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.UserRequest
import app.auth.sts.OssClientHolder
import app.auth.sts.StsCredentialsProvider
import app.log.lastTime
import app.log.showToast
import app.core.ui.network.ApiEnvironment
import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.PaymentActivity
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.UpdateUserActivity
import app.purchase.config.WxPayHelper
import app.user.UserStore
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import kotlin.math.roundToInt
import kotlin.reflect.KProperty

class HomeFragment : ProgressDialogFragment() {

    /**
     * Built from the fragment's view with FragmentHomeBinding::bind; the companion's
     * delegatedProperties array points at this property.
     */
    val binding by fragmentViewBinding(FragmentHomeBinding::bind)

    private val layoutId: Int = R.layout.fragment_home

    lateinit var buyCoinBinding: LayoutBuyCoinDialogBinding

    /**
     * Created on first use with an empty list. Item clicks go to a PurchaseClickHandler that gets
     * both the fragment and this adapter, and play clicks go to StagePreviewAction.
     */
    val stageAdapter: HttpStageAdapter by lazy {
        HttpStageAdapter(emptyList()).apply {
            onItemClick = PurchaseClickHandler(
                this@HomeFragment, this
            )
            onPlayClick = StagePreviewAction(this@HomeFragment)
        }
    }

    /**
     * Uses the external cache directory and falls back to the internal one, so it is null only
     * when both are missing. The first read needs an attached activity.
     */
    val cacheDirPath: String? by lazy {
        requireActivity().externalCacheDir?.path ?: requireActivity().cacheDir?.path
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Built once, on first read, and styled with R.style.Dialog.
     */
    val buyCoinDialog: Dialog by lazy {
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val localBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BuyCoinBindingFactory(dialog).invoke() as LayoutBuyCoinDialogBinding
        }
        // buyCoinBinding is set only when buyCoinDialog is first read; reading it earlier throws
        // because it is lateinit.
        buyCoinBinding = localBinding
        dialog.setContentView(localBinding.root)
        buyCoinBinding.closeButton.setOnClickListener(DismissClickListener(500L, dialog))
        // Sets the width to 80% of the screen, so a 1080 px wide display gives an 864 px dialog.
        dialog.window?.attributes?.width = (requireActivity().getDisplayMetrics().widthPixels * 0.8).roundToInt()
        // Back presses and outside touches cannot close it, so the close button wired above is the
        // way to dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog
    }

    /**
     * Playback starts as soon as preparation finishes; MediaCompletionListener handles the end of
     * a clip.
     */
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(MediaPlayer::start)
            setOnCompletionListener(MediaCompletionListener(this@HomeFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.avatarImageView.setOnClickListener(DrawerClickListener(this))

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.stageRecyclerView.layoutManager = linearLayoutManager
        binding.stageRecyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), linearLayoutManager.orientation))
        binding.stageRecyclerView.adapter = stageAdapter

        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        // The posted runnable runs after the current UI work, once the view is attached, and
        // starts the first load.
        binding.refreshLayout.post(RefreshRunnable(this))

        binding.rechargeButton.setOnClickListener {
            // lastTime is shared from app.log, so any debounced click counts here. For example,
            // with lastTime 1000 a click at 1400 is within 500 ms and is ignored.
            if (System.currentTimeMillis() - lastTime <= 500L) return@setOnClickListener
            startActivity(Intent(context, PaymentActivity::class.java))
            lastTime = System.currentTimeMillis()
        }
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        UserStore.instance.observe(viewLifecycleOwner, HomeUserInfoObserver(this))
        WxPayHelper.loading.observe(viewLifecycleOwner, HomeWechatPaySuccessObserver(this))
        GooglePay.purchaseSuccess.observe(viewLifecycleOwner, HomeGooglePaySuccessObserver(this))
        UpdateUserActivity.loading.observe(viewLifecycleOwner, UpdateUserFinishObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    fun loadStage(stage: HttpStage) {
        val handler = StageSelectAction(stage, this)
        // The request runs on IO; HomeStageCall receives the stage and the StageSelectAction built
        // for it.
        scope.launch(Dispatchers.IO, block = HomeStageCall("", this, handler, null, stage))
    }

    fun login() {
        val onError: (Exception) -> Unit = { binding.refreshLayout.isRefreshing = false }
        val onSuccess: (User?) -> Unit = { user -> UserStore.instance.value = user }
        var progressMessage: String? = null
        scope.launch(Dispatchers.IO) {
            // An empty message shows the plain loading view and a non-empty one shows that text;
            // null, as set above, shows neither.
            progressMessage?.let {
                withContext(Dispatchers.Main) {
                    if (it.isEmpty()) {
                        showLoading()
                    } else {
                        showProgress(it)
                    }
                }
            }
            try {
                // Reuse the cached Retrofit service for the endpoint declared on Api
                val service = synchronized(ApiClient.INSTANCE) {
                    val baseUrl = Api::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                        ?: ApiClient.baseUrl
                    val retrofit: Retrofit = if (ApiClient.retrofitCache.containsKey(baseUrl)) {
                        ApiClient.retrofitCache[baseUrl]!!
                    } else {
                        // With no Retrofit cached for this URL, one is derived from the
                        // default-URL instance, which must already be cached or the !! throws. The
                        // derived Retrofit is not stored in retrofitCache.
                        ApiClient.retrofitCache[ApiClient.baseUrl]!!.newBuilder().baseUrl(baseUrl).build()
                    }
                    // The cache key is the interface's class name joined with the base URL.
                    if (ApiClient.serviceCache[Api::class.java.name + baseUrl] == null) {
                        val created = retrofit.create(Api::class.java)
                        ApiClient.serviceCache[Api::class.java.name + baseUrl] = created
                        created
                    } else {
                        ApiClient.serviceCache[Api::class.java.name + baseUrl] as Api
                    }
                }
                var result: User? = null
                val cookies = CookieAuthInterceptor.authCookies
                // With no JWT cookie there is nothing to validate, so a trial user is registered
                // straight away.
                if (cookies.jwt.isEmpty()) {
                    service.createUser(UserRequest("trial")).unwrapResult()
                    initOssClient(service)
                } else {
                    try {
                        val tokenValid = service.validateJwtToken().unwrapResult()
                        // A null reply, an invalid token and a trial user type all lead to a new
                        // trial user. Only a valid non-trial token loads the real user, so result
                        // stays null for trial sessions and UserStore is set to null.
                        if (tokenValid?.jwtValid != true || tokenValid.userType == "trial") {
                            // 创建试用用户
                            service.createUser(UserRequest("trial")).unwrapResult()
                            initOssClient(service)
                        } else {
                            initOssClient(service)
                            result = service.getUser().unwrapResult()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        service.createUser(UserRequest("trial")).unwrapResult()
                        initOssClient(service)
                    }
                }
                withContext(Dispatchers.Main) {
                    hideProgress()
                    onSuccess(result)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideProgress()
                    exception.message?.let { it.showToast() }
                    onError(exception)
                }
            }
        }
    }

    companion object {
    /**
     * Holds the KProperty of binding.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(HomeFragment::binding)

    @JvmStatic
    suspend fun initOssClient(service: Api) {
        // unwrapResult may give null, and then the token is null too.
        val stsToken = service.getStsToken().unwrapResult()?.stsToken
        // Without a token the existing OSS client is left unchanged.
        if (stsToken != null) {
            // Replaces the shared client in OssClientHolder with one built on this token. Its
            // endpoint goes through ApiEnvironment.resolve, and it has 10-second connection and
            // socket timeouts.
            OssClientHolder.ossClient = OSSClient(
                App.getAppContext(),
                ApiEnvironment.resolve("https://oss-cn-beijing.aliyuncs.com"),
                StsCredentialsProvider(stsToken),
                ClientConfiguration().apply {
                    connectionTimeout = 10 * 1000
                    socketTimeout = 10 * 1000
                    // An endpoint the SDK takes for an IP address (the stand-in's) is sent this Host
                    ipWithHeader = "oss-cn-beijing.aliyuncs.com"
                }
            )
        }
    }
    }
}
