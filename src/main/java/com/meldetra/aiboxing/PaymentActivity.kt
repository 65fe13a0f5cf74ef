/*
 * Shows a list of coin packages and starts a purchase for the one the user selects. On creation
 * the screen inflates its views, then a coroutine fetches the packages through a cached Retrofit
 * service and fills the adapter on the main thread. The pay button sends English-locale users to
 * Google Play Billing and everyone else to WeChat Pay, and both paths read the adapter's current
 * selection. The back and pay clicks are debounced through one shared lastTime timestamp, and
 * observers bound to this activity's lifecycle react when either payment succeeds.
 */
package com.meldetra.aiboxing

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CoinAdapter
import app.billing.BillingSetupListener
import app.billing.GooglePay
import app.billing.PurchaseUpdateListener
import app.log.hide
import app.log.lastTime
import app.log.showToast
import app.ui.BaseDialogActivity
import app.ui.PaymentGooglePaySuccessObserver
import app.ui.PaymentWechatPaySuccessObserver
import app.ui.startWechatPay
import app.ui.binding.ActivityPaymentBinding
import app.network.ApiService as Api
import app.network.ApiClient
import app.network.ApiEndpoint
import app.purchase.config.WxPayHelper
import app.util.fitSystemBars
import app.util.releaseStatusBar
import app.util.setLightStatusBar
import app.util.showLoading
import app.util.unwrapResult
import com.android.billingclient.api.BillingClient
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentActivity : BaseDialogActivity() {

    /**
     * Built on first access from one inflation, with the lock making concurrent first reads share
     * one binding; the root must be a LinearLayout or the cast throws.
     */
    val binding: ActivityPaymentBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val view = layoutInflater.inflate(R.layout.activity_payment, null, false)

        // Id of the first required view that could not be found
        var missingId = R.id.back_button
        // The lookups are nested so that, before each one, missingId is moved to the next view; if
        // any lookup returns null, missingId still names that first absent view.
        val backButton = view.findViewById<ImageButton>(R.id.back_button)
        if (backButton != null) {
            missingId = R.id.pay_button
            val payButton = view.findViewById<Button>(R.id.pay_button)
            if (payButton != null) {
                missingId = R.id.price_recycler_view
                val priceRecyclerView = view.findViewById<RecyclerView>(R.id.price_recycler_view)
                if (priceRecyclerView != null) {
                    missingId = R.id.wechat_pay_text_view
                    val wechatPayTextView = view.findViewById<TextView>(R.id.wechat_pay_text_view)
                    if (wechatPayTextView != null) {
                        return@lazy ActivityPaymentBinding(
                            view as LinearLayout,
                            backButton,
                            payButton,
                            priceRecyclerView,
                            wechatPayTextView
                        )
                    }
                }
            }
        }
        // The id is turned into its resource name so the exception says which view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Starts with an empty list; the real packages are set once the fetch below succeeds.
     */
    val adapter: CoinAdapter by lazy {
        CoinAdapter(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLightStatusBar(this, true)
        fitSystemBars(this)

        setContentView(binding.root)

        // The WeChat label is hidden in the English locale because the pay click uses Google Play
        // there.
        if (isEnglishLocale()) {
            binding.wechatPayTextView.hide()
        }

        binding.backButton.setOnClickListener(BackClickListener(activity = this))

        binding.priceRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.payButton.setOnClickListener(PayClickListener(activity = this))

        val loadingText = getString(R.string.loading)
        // The work runs on IO and switches to Main for every UI change: showing the loading state,
        // filling the list and showing errors.
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // An empty loading string falls back to the loading call with no text.
                if (loadingText.isEmpty()) {
                    showLoading()
                } else {
                    showLoading(loadingText)
                }
            }
            try {
                // Services are cached per base url
                val service: Api = synchronized(ApiClient.INSTANCE) {
                    // An ApiEndpoint annotation on the service overrides the default base url.
                    val baseUrl = Api::class.java.getAnnotation(ApiEndpoint::class.java)?.value
                        ?: ApiClient.INSTANCE.getBaseUrl()
                    val retrofitMap = ApiClient.retrofitCache
                    val retrofit = if (retrofitMap.containsKey(baseUrl)) {
                        retrofitMap[baseUrl]!!
                    } else {
                        // With no cached Retrofit for this url, the default one is copied with
                        // only the base url changed.
                        retrofitMap[ApiClient.INSTANCE.getBaseUrl()]!!.newBuilder().baseUrl(baseUrl).build()
                    }
                    val serviceMap = ApiClient.serviceCache
                    // Services are keyed by class name plus base url, so the same interface on two
                    // urls gets two instances.
                    if (serviceMap[Api::class.java.name + baseUrl] == null) {
                        val created = retrofit.create(Api::class.java)
                        serviceMap[Api::class.java.name + baseUrl] = created
                        created
                    } else {
                        serviceMap[Api::class.java.name + baseUrl] as Api
                    }
                }
                val result = service.getCoinPackages()
                val coins = result.unwrapResult()
                withContext(Dispatchers.Main) {
                    hideProgress()

                    // A null result becomes an empty list, and the adapter is attached only after
                    // its data is set.
                    adapter.coinList = coins ?: emptyList()
                    binding.priceRecyclerView.adapter = adapter
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideProgress()
                    // A toast appears only when the exception has a message; otherwise the failure
                    // is just logged.
                    e.message?.let { it.showToast() }
                }
            }
        }

        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        WxPayHelper.loading.observe(this, PaymentWechatPaySuccessObserver(this))
        GooglePay.purchaseSuccess.observe(this, PaymentGooglePaySuccessObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        releaseStatusBar(this)
    }

    private class BackClickListener(
        private val activity: PaymentActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // lastTime is shared with the pay listener and changes only when a click is accepted:
            // with lastTime at 1000, a click at 1400 is ignored (400 is not over 500) and one at
            // 1501 goes through.
            if (System.currentTimeMillis() - lastTime > 500L) {

                activity.finish()

                lastTime = System.currentTimeMillis()
            }
        }
    }

    private class PayClickListener(
        private val activity: PaymentActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastTime > 500L) {
                activity.apply {
                    if (isEnglishLocale()) {
                        // selectedPosition must index into coinList, which stays empty until the
                        // fetch succeeds.
                        val coinPackage = adapter.coinList[adapter.selectedPosition]
                        // One billing client is kept in GooglePay and reused across clicks; a new
                        // one is built only when none is stored.
                        val client = GooglePay.billingClient
                        if (client != null) {
                            client.startConnection(BillingSetupListener(coinPackage, this))
                        } else {
                            // New clients report purchases to the shared PurchaseUpdateListener
                            // and accept pending purchases; the chosen package goes to the setup
                            // listener, which runs once the connection is ready.
                            val newClient = BillingClient.newBuilder(this)
                                .setListener(PurchaseUpdateListener.INSTANCE)
                                .enablePendingPurchases()
                                .build()
                            GooglePay.billingClient = newClient
                            newClient.startConnection(BillingSetupListener(coinPackage, this))
                        }
                    } else {
                        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                        WxPayHelper.api = api
                        api?.registerApp("YOUR_WECHAT_APP_ID")

                        // A null api counts as not installed, so the hint toast is shown in that
                        // case too.
                        if (WxPayHelper.api?.isWXAppInstalled != true) {
                            val hint = getString(R.string.install_wechat)
                            hint.showToast()
                        } else {
                            val coinPackage = adapter.coinList[adapter.selectedPosition]
                            val loadingText = getString(R.string.loading)
                            // Payment starts on IO; the package is read on the main thread before
                            // launching, so it is the one selected at click time.
                            scope.launch(Dispatchers.IO) {
                                startWechatPay(loadingText, this@apply, coinPackage = coinPackage)
                            }
                        }
                    }
                }

                // The timestamp is updated after either payment path, including when only the
                // install hint was shown.
                lastTime = System.currentTimeMillis()
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
