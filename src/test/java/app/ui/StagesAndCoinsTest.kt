/*
 * Drives HomeActivity and PaymentActivity under Robolectric against a BackendServer started for
 * each test, whose base URL reaches the app through the aiboxing.server system property. setUp
 * removes observers from three process-wide LiveData objects and resets their values and the
 * shared billing client, because these outlive each test. Each test builds home through startHome,
 * which can also sign in the seeded user holding 300 coins. Tests then click stage rows bound by
 * row, or open the recharge screen through payment. waitFor alternates main-looper idling with
 * real sleeps so the app's network threads can finish, and started removes the next recorded
 * activity start and checks its class.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.billing.GooglePay
import app.billing.PurchaseUpdateListener
import app.log.lastTime
import app.network.ApiClient
import app.network.ApiService
import app.network.CookieAuthInterceptor
import app.purchase.config.WxPayHelper
import app.ui.binding.LayoutCoinItemBinding
import app.ui.binding.LayoutStageItemBinding
import app.user.UserStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.*
import com.meldetra.aiboxing.HomeActivity
import com.meldetra.aiboxing.LoginActivity
import com.meldetra.aiboxing.PaymentActivity
import com.meldetra.aiboxing.PitchAdjust
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.UserRequest
import com.meldetra.aiboxing.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.server.BackendServer
import java.io.File
import java.time.Duration

/** Previewing, opening and unlocking stages, and buying coins (Google Play Billing, WeChat Pay). */
@RunWith(RobolectricTestRunner::class)
class StagesAndCoinsTest {
    private lateinit var server: BackendServer
    private lateinit var homeCtl: ActivityController<HomeActivity>
    /**
     * Looked up on each access, so after startHome rebuilds the activity this returns the new
     * activity's fragment.
     */
    private val home get() = homeCtl.get().supportFragmentManager.findFragmentById(R.id.drawer_content_layout) as HomeFragment
    /**
     * Read on each access, so server.coins always gets the JWT of the session current at that
     * moment.
     */
    private val jwt get() = CookieAuthInterceptor.authCookies.jwt
    /**
     * Text of the most recent toast, read again on each access.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun setUp() {
        server = BackendServer.start()
        System.setProperty("aiboxing.server", server.baseUrl())
        // Removing observers while walking mObservers would change it mid-iteration, so the keys
        // are first copied into a list by map and removed afterwards.
        for (data in listOf(UserStore.instance, GooglePay.purchaseSuccess, WxPayHelper.loading)) {
            // Earlier tests' activities are never destroyed: their observers would still answer first.
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)
            (observers as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach { data.removeObserver(it) }
        }
        // Values are reset only after the observers are gone, so no earlier activity is told of
        // them; billingClient is cleared so no test sees a client set by an earlier one.
        UserStore.instance.value = null
        GooglePay.purchaseSuccess.value = false
        WxPayHelper.loading.value = false
        GooglePay.billingClient = null
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Gives up after 20 seconds of wall-clock time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // idleFor moves the main looper's clock 20 ms forward and runs whatever falls due, so
            // delayed posts also progress. The condition is tested after this, so one that already
            // holds passes even on the last round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // A real sleep lets background threads, such as the HTTP calls to the server, progress
            // between rounds.
            Thread.sleep(20)
        }
    }

    private fun click(v: View) {
        // Zeroing lastTime first means no value left by an earlier click carries into this one.
        lastTime = 0
        v.performClick()
    }

    /** Home after its first load; as Rocky (a seeded user, 300 coins) after he logs in with a code. */
    private fun startHome(asRocky: Boolean) {
        homeCtl = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Both must hold: the server reports a balance of zero or more for the current JWT, and
        // all four stages are in the adapter.
        waitFor("trial session and stage list") { server.coins(jwt) >= 0 && home.stageAdapter.itemCount == 4 }
        if (!asRocky) return
        // Signs in through the app's own cached Retrofit for the current base URL. It first asks
        // for a code, then creates the user with the code the server issued for that number.
        runBlocking {
            val api = ApiClient.retrofitCache[ApiClient.baseUrl]!!.create(ApiService::class.java)
            api.authenticateSms(SmsAuthRequest("13800000001"))
            api.createUser(UserRequest(type = "sms", phoneNumber = "13800000001", verificationCode = server.codeFor("13800000001")))
        }
        // Home is destroyed and rebuilt so its first load runs again as the signed-in user, which
        // the wait checks by the 300-coin label.
        homeCtl.pause().stop().destroy()
        homeCtl = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor("Rocky") { home.binding.coinsTextView.text.toString() == "300" && home.stageAdapter.itemCount == 4 }
    }

    private fun row(i: Int): LayoutStageItemBinding {
        // Each call creates and binds a fresh holder at position i instead of reading a laid-out
        // child. Any row can therefore be read, and each call returns a new binding that reflects
        // the adapter's current state.
        val holder = home.stageAdapter.onCreateViewHolder(home.binding.stageRecyclerView, 0) as BindingViewHolder<*>
        home.stageAdapter.onBindViewHolder(holder, i)
        return holder.binding as LayoutStageItemBinding
    }

    private fun started(from: Activity, type: Class<*>): Intent {
        // peekNextStartedActivity leaves the start recorded; nextStartedActivity below removes it,
        // so a second call to started waits for a second start.
        waitFor(type.simpleName) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    }

    /** The recharge button's PaymentActivity, with home stopped beneath it, once the packages are listed. */
    private fun payment(): PaymentActivity {
        click(home.binding.rechargeButton)
        val intent = started(homeCtl.get(), PaymentActivity::class.java)
        // Home is paused and stopped as it would be under a new screen; tests that expect it to
        // refresh later call start and resume again.
        homeCtl.pause().stop()
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // A holder at adapter position 2 means at least three packages are laid out.
        waitFor("packages") { pay.binding.priceRecyclerView.findViewHolderForAdapterPosition(2) != null }
        return pay
    }

    private fun coinRow(pay: PaymentActivity, i: Int) =
        (pay.binding.priceRecyclerView.findViewHolderForAdapterPosition(i) as BindingViewHolder<*>).binding as LayoutCoinItemBinding

    @Test
    fun thePlayButtonPlaysThePreviewAndAgainStopsIt() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the preview
        // can play as soon as the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        startHome(false)
        click(row(0).playImageView)
        // Runs the posted preparation and start of the player before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.mediaPlayer.isPlaying)
        assertEquals(DataSource.toDataSource("${server.baseUrl()}/ai-boxing/preview/warm-up.mp3"), shadowOf(home.mediaPlayer).dataSource)
        click(row(0).playImageView)
        assertFalse(home.mediaPlayer.isPlaying)
        // Stopping also clears the adapter's playing position; -1 means no row is playing.
        assertEquals(-1, home.stageAdapter.playingPosition)
    }

    @Test
    fun aFreeStageDownloadsItsMusicOnceThenOpensFromTheCache() {
        startHome(false)
        val music = File(home.cacheDirPath + "/music/warm-up.mp3")
        click(row(0).root)
        val stage = started(homeCtl.get(), PitchAdjust::class.java).getSerializableExtra("stage_key") as Stage
        assertEquals("warm-up", stage.name)
        // The first open downloads the music before PitchAdjust starts, and the progress dialog
        // has closed by then.
        assertTrue(music.length() > 0 && !home.getProgressDialog().isShowing)
        // The downloaded file is overwritten: if the second open fetched the music again, the last
        // check would no longer read cached.
        music.writeText("cached")
        click(row(0).root)
        started(homeCtl.get(), PitchAdjust::class.java)
        assertEquals("cached", music.readText())
    }

    @Test
    fun withoutAUserRegisteredAndPaidStagesOpenLogin() {
        startHome(false)
        // While only the trial session exists, rows 1 and 2 each lead to the login screen.
        for (i in 1..2) {
            click(row(i).root)
            started(homeCtl.get(), LoginActivity::class.java)
        }
    }

    @Test
    fun enoughCoinsUnlockAPaidStageWhichThenOpens() {
        startHome(true)
        // Row 2 costs 30 coins, as the dialog title shows, against a balance of 300.
        click(row(2).root)
        val dialog = home.buyCoinBinding
        assertEquals(home.getString(R.string.consume) + "30 " + home.getString(R.string.unlock), dialog.titleTextView.text.toString())
        assertEquals(home.getString(R.string.balance) + "300 ", dialog.messageTextView.text.toString())
        click(dialog.confirmButton)
        assertEquals("hook-storm", (started(homeCtl.get(), PitchAdjust::class.java).getSerializableExtra("stage_key") as Stage).name)
        // The server charged the 30 coins (300 − 30 = 270), and home's label follows after its own
        // refresh.
        assertEquals(270, server.coins(jwt))
        waitFor("270 on home") { home.binding.coinsTextView.text.toString() == "270" }
    }

    @Test
    fun aShortBalanceOffersPaymentAndTheReusedDialogThenOffersTheUnlockAgain() {
        startHome(true)
        // Row 3 costs more than the 300 coins held, so the dialog reports a short balance.
        click(row(3).root)
        val dialog = home.buyCoinBinding
        assertEquals(home.getString(R.string.short_balance), dialog.titleTextView.text.toString())
        assertEquals(View.GONE, dialog.paymentButton.visibility)
        // In this state confirm closes the dialog and starts PaymentActivity.
        click(dialog.confirmButton)
        assertFalse(home.buyCoinDialog.isShowing)
        started(homeCtl.get(), PaymentActivity::class.java)
        // The same dialog binding is reused for the affordable row 2: confirm shows the sure text
        // again, and the payment button also opens PaymentActivity.
        click(row(2).root)
        assertEquals(home.getString(R.string.sure), dialog.confirmButton.text.toString())
        click(dialog.paymentButton)
        started(homeCtl.get(), PaymentActivity::class.java)
        // No unlock took place, so the balance stays 300.
        assertEquals(300, server.coins(jwt))
    }

    @Test
    fun rechargeListsThePackagesInDollarsAndGooglePlayAnswersUnavailable() {
        startHome(true)
        val pay = payment()
        // In this default locale the WeChat Pay option is hidden.
        assertEquals(View.GONE, pay.binding.wechatPayTextView.visibility)
        val second = coinRow(pay, 1)
        // Position 1 is the 300-coin package at $4.49; it carries the bargain label, while
        // position 0 does not.
        assertEquals("300" + pay.getString(R.string.coin) to "$4.49", second.coinTextView.text.toString() to second.priceTextView.text.toString())
        assertEquals(View.VISIBLE to View.GONE, second.bargainTextView.visibility to coinRow(pay, 0).bargainTextView.visibility)
        click(second.root)
        assertEquals(1, pay.adapter.selectedPosition)
        click(pay.binding.payButton)
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric the Google Play billing client never becomes ready, so the pay screen
        // stays open and no coins are added.
        assertFalse(GooglePay.billingClient!!.isReady)
        assertFalse(pay.isFinishing)
        assertEquals(300, server.coins(jwt))
    }

    @Test
    fun aPurchaseGooglePlayDeliversIsVerifiedConsumedAndHomeShowsTheCoins() {
        startHome(true)
        val pay = payment()
        // The server will accept token-1 as a purchase worth 60 coins.
        server.allowGooglePurchase("token-1", 60)
        var consumed: String? = null
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        GooglePay.billingClient = object : BillingClient() { // Google Play, as this test's own call: consuming works
            override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = l.onConsumeResponse(ok, p.purchaseToken.also { consumed = it })
            override fun getConnectionState() = ConnectionState.CONNECTED
            override fun isReady() = true
            override fun isFeatureSupported(f: String) = TODO()
            override fun launchBillingFlow(a: Activity, p: BillingFlowParams) = TODO()
            override fun queryPurchases(t: String) = TODO()
            override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
            override fun endConnection() = TODO()
            override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) = TODO()
            override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
            override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
            override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
            override fun startConnection(l: BillingClientStateListener) = TODO()
        }
        // Hands the purchase straight to the app's listener with an OK result and an empty
        // signature, as if Google Play had delivered it.
        PurchaseUpdateListener.INSTANCE.onPurchasesUpdated(ok, listOf(Purchase("""{"productId":"coins_60","purchaseToken":"token-1"}""", "")))
        waitFor("payment closed") { pay.isFinishing }
        // After the server verified it, the same token was consumed and the Success toast was
        // shown.
        assertEquals("token-1" to "Success", consumed to toast)
        // payment() stopped home, so it is restarted; the label must then show 300 + 60 = 360.
        homeCtl.start().resume()
        waitFor("360 on home") { home.binding.coinsTextView.text.toString() == "360" }
    }

    /** Starts WXPayEntryActivity with the pay response WeChat sends back over the SDK's channel. */
    private fun weChatAnswers(from: Activity, errCode: Int) {
        val args = MMessageActV2.Args()
        args.targetPkgName = from.packageName
        args.targetClassName = WXPayEntryActivity::class.java.name
        args.bundle = Bundle()
        // The PayResp fields are written into the bundle that travels to WXPayEntryActivity.
        PayResp().apply { this.errCode = errCode }.toBundle(args.bundle)
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(from, args)
        // The recorded start is built as WXPayEntryActivity, which must have finished after
        // handling the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(from).nextStartedActivity).setup().get().isFinishing)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun inChineseWeChatPayMakesTheOrderWeChatIsAbsentAndItsAnswersAreHandled() {
        startHome(true)
        val pay = payment()
        // In zh-rCN, package 0's price is shown in the form this string gives, not in dollars.
        assertEquals("\uffe56", coinRow(pay, 0).priceTextView.text.toString())
        click(pay.binding.payButton)
        // WeChat is not installed here, so pressing pay asks for it to be installed instead of
        // placing an order.
        assertEquals(pay.getString(R.string.install_wechat), toast)
        // The order is placed directly, on an IO coroutine in the pay screen's scope, for package
        // 0, which skips the install check.
        pay.getScope().launch(Dispatchers.IO) { pay.startWechatPay("", pay, coinPackage = pay.adapter.coinList[0]) }
        // Waits until the server settles exactly one order.
        waitFor("the order at WeChat Pay") { server.settleWechatOrders() == 1 }
        // errCode -2 leaves the pay screen open; errCode 0 afterwards closes it, and home then
        // shows 300 + 60 coins.
        weChatAnswers(pay, -2)
        assertEquals("用户取消" to false, toast to pay.isFinishing)
        weChatAnswers(pay, 0)
        assertEquals("支付成功", toast)
        waitFor("payment closed") { pay.isFinishing }
        homeCtl.start().resume()
        waitFor("360 on home") { home.binding.coinsTextView.text.toString() == "360" }
    }
}
