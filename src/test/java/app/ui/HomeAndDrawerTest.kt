/*
 * Robolectric tests that launch the app as a user would, from SplashActivity into HomeActivity,
 * against a BackendServer run inside the test. setUp publishes the server's URL as the
 * "aiboxing.server" system property and clears the JWT, the stored user and the click-debounce
 * time, so every test begins as a new visitor. Network work finishes off the main thread, so the
 * tests poll with waitFor, which also runs the main looper. startLoggedIn loads home as a trial
 * user, logs the seeded user in through the app's own API client, then starts home again. The
 * tests cover the stage list, cookies, error mapping, the drawer's screens and log-out.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import app.log.lastTime
import app.network.ApiClient
import app.network.ApiException
import app.network.ApiService
import app.network.CookieAuthInterceptor
import app.ui.binding.LayoutStageItemBinding
import app.user.UserStore
import app.util.unwrapResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meldetra.aiboxing.AboutUsActivity
import com.meldetra.aiboxing.App
import com.meldetra.aiboxing.FeedbackActivity
import com.meldetra.aiboxing.HomeActivity
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.SplashActivity
import com.meldetra.aiboxing.UpdateUserActivity
import com.meldetra.aiboxing.WebViewActivity
import com.meldetra.aiboxing.http.entity.HttpResult
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.StatusResult
import com.meldetra.aiboxing.http.entity.UserRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/** The session and stage list on home, and the drawer's screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeAndDrawerTest {
    private lateinit var server: BackendServer
    private val rocky = "13800000001"

    /**
     * The getter and setter read and write the JWT held by CookieAuthInterceptor. The setter goes
     * through its property delegate, passing AuthCookies.properties[1] as the property reference,
     * so a test can clear or plant a session before the app runs.
     */
    private var jwt: String
        get() = CookieAuthInterceptor.authCookies.jwt
        set(v) = CookieAuthInterceptor.jwtDelegate.setValue(CookieAuthInterceptor.authCookies, CookieAuthInterceptor.AuthCookies.properties[1], v)

    @Before
    fun setUp() {
        server = BackendServer.start()
        // This is set before any activity is built, so the app starts against this server.
        System.setProperty("aiboxing.server", server.baseUrl())
        jwt = ""
        UserStore.instance.value = null
        // lastTime is the shared click-debounce timestamp. Zero lets the first click in a test go
        // through.
        lastTime = 0
    }

    @After
    fun tearDown() {
        // runCatching keeps teardown from failing when a test has already stopped the server.
        runCatching { server.stop() }
    }

    /**
     * Polls cond for up to 10 s. Each round runs main-looper tasks due in the next 20 ms, then
     * sleeps 20 ms of real time so background work can post its results. On timeout, check throws
     * IllegalStateException naming what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun start(): HomeActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // setup() runs the splash's onCreate, which posts its navigation task. idle() runs that
        // task, so the splash's started intent can be used to build HomeActivity.
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /**
     * The home content and the user drawer are fragments found in the two containers of
     * activity_home.
     */
    private val HomeActivity.home get() = supportFragmentManager.findFragmentById(R.id.drawer_content_layout) as HomeFragment
    private val HomeActivity.drawer get() = supportFragmentManager.findFragmentById(R.id.drawer_child_layout) as UserFragment

    /**
     * A load counts as done only when all four stages are listed and the refresh spinner has
     * stopped. Checking both keeps the tests from reading rows while a refresh is still running.
     */
    private fun loaded(home: HomeFragment) =
        waitFor("stage list") { home.stageAdapter.itemCount == 4 && !home.binding.refreshLayout.isRefreshing }

    /** Each row as the list binds it: "open", or the text beside its lock. */
    private fun rows(home: HomeFragment) = (0 until home.stageAdapter.itemCount).map { i ->
        val holder = home.stageAdapter.onCreateViewHolder(home.binding.stageRecyclerView, 0) as BindingViewHolder<*>
        // A new holder is bound for each position, so rows can be read without the RecyclerView
        // laying out.
        home.stageAdapter.onBindViewHolder(holder, i)
        val row = holder.binding as LayoutStageItemBinding
        if (row.lockImageView.visibility == View.VISIBLE) row.checkTextView.text.toString() else "open"
    }

    /** Rocky (a seeded user) logs in with a code through the app's HTTP client, which saves his JWT. */
    private fun logInAsRocky() = runBlocking {
        // Uses the Retrofit instance the app cached for its base URL, so the login runs through
        // the same client and cookie handling as the app.
        val api = ApiClient.retrofitCache[ApiClient.baseUrl]!!.create(ApiService::class.java)
        api.authenticateSms(SmsAuthRequest(rocky))
        // codeFor returns the code the server issued for the SMS request just before it, so the
        // two calls must run in this order.
        api.createUser(UserRequest(type = "sms", phoneNumber = rocky, verificationCode = server.codeFor(rocky)))
    }

    private fun startLoggedIn(): HomeActivity {
        loaded(start().home)
        logInAsRocky()
        // The new HomeActivity must pick up the saved session. It counts as ready once home shows
        // the seeded nickname.
        return start().also { act -> waitFor("Rocky on home") { act.home.binding.nicknameTextView.text.toString() == "Rocky" } }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The activity is built from the recorded intent itself, so the extras it carries reach
        // it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstStartMakesATrialUserListsTheStagesAndAPullRefreshes() {
        val home = start().home
        loaded(home)
        val trialJwt = jwt
        assertTrue(trialJwt.isNotEmpty())
        assertEquals(home.getString(R.string.login_or_register), home.binding.nicknameTextView.text.toString())
        assertEquals(View.GONE, home.binding.rechargeButton.visibility)
        val login = home.getString(R.string.login_to_check)
        assertEquals(listOf("open", login, login, login), rows(home))

        home.binding.refreshLayout.isRefreshing = true
        // A pull is imitated by turning the spinner on and calling the listener directly. A new
        // JWT afterwards shows the refresh made another trial user.
        RefreshListener(home).onRefresh()
        loaded(home)
        assertNotEquals("a trial session gets a new trial user", trialJwt, jwt)
    }

    @Test
    fun aSavedSessionIsValidatedAndItsUserLoaded() {
        val home = startLoggedIn().home
        val saved = jwt
        loaded(home)
        // The saved JWT is validated and kept unchanged. The seeded user has 300 coins and two
        // stages open, and each of the others shows its price with the buy text.
        assertEquals(saved, jwt)
        assertEquals("300", home.binding.coinsTextView.text.toString())
        assertEquals(View.VISIBLE, home.binding.rechargeButton.visibility)
        val buy = home.getString(R.string.buy_to_check)
        assertEquals(listOf("open", "open", "30 $buy", "500 $buy"), rows(home))
    }

    @Test
    fun withTheServerDownTheErrorShowsAndTheSpinnerStops() {
        // Stopping the server first makes the stage request fail. The test then expects a toast, a
        // stopped spinner and an empty list.
        server.stop()
        val home = start().home
        waitFor("error") { ShadowToast.getTextOfLatestToast() != null && !home.binding.refreshLayout.isRefreshing }
        assertEquals(0, home.stageAdapter.itemCount)
    }

    @Test
    fun theJwtCookieIsSentAndASetCookieSaved() {
        jwt = "old"
        var sent: Request? = null
        // The second interceptor ends the chain: it records the outgoing request and answers with
        // a Set-Cookie header, and no network is used.
        OkHttpClient.Builder().addInterceptor(CookieAuthInterceptor()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("set-cookie", "jwt=new; Path=/").body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://localhost/").build()).execute()
        // The request carries two cookie headers, the fixed CSRF token and the current JWT, and
        // the response's jwt=new replaces the stored value.
        assertEquals(listOf("csrf-token=android-csrf-token", "jwt=old"), sent!!.headers("cookie"))
        assertEquals("new", jwt)
    }

    @Test
    fun httpResultMapsKnownErrorKeysAndFailsWithoutAResult() {
        fun parse(json: String): HttpResult<StatusResult> = Gson().fromJson(json, object : TypeToken<HttpResult<StatusResult>>() {}.type)
        // A body without a result but with a message key fails. The key maps to a localized
        // string, here jwt-expired to phone_verification_failed, and the detail " (d)" is appended
        // to it.
        val failed = parse("""{"message":"jwt-expired","messages":[{"name":"x","detail":" (d)"}]}""")
        val expected = App.getAppContext().getString(R.string.phone_verification_failed) + " (d)"
        assertFalse(failed.isSuccess)
        assertEquals(expected, (runCatching { failed.unwrapResult() }.exceptionOrNull() as ApiException).message)
        // When a result is present, unwrapResult returns it instead of throwing ApiException.
        assertEquals("ok", parse("""{"result":{"status":"ok"}}""").unwrapResult()!!.status)
    }

    @Test
    fun theDrawerShowsTheUser() {
        val activity = startLoggedIn()
        activity.home.binding.avatarImageView.performClick()
        val drawerLayout = activity.getBinding().drawerLayout
        // computeScroll is called on every poll to step the drawer's settling slide, since
        // isDrawerOpen reports true only once the drawer has settled.
        waitFor("drawer open") { drawerLayout.computeScroll(); drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertEquals("Rocky", activity.drawer.getBinding().nameTextView.text.toString())
        assertEquals("300", activity.drawer.getBinding().infoTextView.text.toString())
    }

    @Test
    fun editSavesTheNicknameAndHomeShowsIt() {
        val activity = startLoggedIn()
        activity.drawer.getBinding().editButton.performClick()
        val edit = next(activity, UpdateUserActivity::class.java)
        assertEquals("Rocky", edit.getBinding().nicknameEditText.text.toString())
        edit.getBinding().nicknameEditText.setText("Ivan")
        val menu = edit.getBinding().toolBar.menu
        // Runs the toolbar's first menu item as the save action. Success finishes the activity and
        // shows modify_success, and home then shows the new nickname.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        waitFor("saved") { edit.isFinishing }
        assertEquals(edit.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast())
        waitFor("Ivan on home") { activity.home.binding.nicknameTextView.text.toString() == "Ivan" }
    }

    @Test
    fun feedbackNeedsTextIsKeptAndShowsTheResult() {
        val activity = start()
        loaded(activity.home)
        activity.drawer.getBinding().feedbackTextView.performClick()
        val feedback = next(activity, FeedbackActivity::class.java)
        val form = feedback.getBinding()
        // Submit stays disabled until the content text is non-empty.
        assertFalse(form.submitNowButton.isEnabled)
        form.feedbackContentEditText.setText("More hooks")
        assertTrue(form.submitNowButton.isEnabled)
        // lastTime is reset before each click because clicks inside the debounce window are
        // dropped.
        lastTime = 0
        form.submitNowButton.performClick()
        waitFor("success") { feedback.dialogBinding?.titleTextView?.text.toString() == feedback.getString(R.string.submit_success) }
        assertEquals("More hooks", server.feedback().single().text())

        // With the server stopped, the same submit fails and the dialog title shows submit_fail.
        // Its back button then finishes the activity.
        server.stop()
        lastTime = 0
        form.submitNowButton.performClick()
        waitFor("failure") { feedback.dialogBinding.titleTextView.text.toString() == feedback.getString(R.string.submit_fail) }
        lastTime = 0
        feedback.dialogBinding.backButton.performClick()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun aboutUsShowsTheVersionAndItsLinksOpenTheWebPage() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("Version 1.05", about.getBinding().versionTextView.text.toString())
        about.getBinding().termsOfUseTextView.performClick()
        val web = next(about, WebViewActivity::class.java)
        val page = shadowOf(web.getBinding().webView)
        assertEquals("https://legal.example/terms-of-use.html", page.lastLoadedUrl)
        // Progress below 100 shows the loading dialog, and 100 dismisses it.
        page.webChromeClient.onProgressChanged(web.getBinding().webView, 40)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        page.webChromeClient.onProgressChanged(web.getBinding().webView, 100)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        lastTime = 0
        about.getBinding().privacyPolicyTextView.performClick()
        // The privacy link sends its address to WebViewActivity in the url_key extra.
        assertEquals("https://legal.example/privacy-policy.html", shadowOf(about).nextStartedActivity.getStringExtra("url_key"))
    }

    @Test
    fun logOutAsksThenTheServerEndsTheSessionAndHomeShowsATrialUser() {
        val activity = startLoggedIn()
        val rockyJwt = jwt
        activity.drawer.getBinding().loginOutTextView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val guest = activity.getString(R.string.login_or_register)
        waitFor("trial on home") { activity.home.binding.nicknameTextView.text.toString() == guest }
        assertEquals(guest, activity.drawer.getBinding().nameTextView.text.toString())
        // server.coins returns -1 for the old JWT once the server has ended that session. A new,
        // non-empty trial JWT is stored in its place.
        assertEquals(-1, server.coins(rockyJwt))
        assertTrue(jwt.isNotEmpty() && jwt != rockyJwt)
    }
}
