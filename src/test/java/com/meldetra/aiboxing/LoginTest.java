/*
 * Covers LoginActivity and AuthActivity: the checks on the login form, code login by phone and
 * e-mail, the resend countdown, Google sign-in and WeChat login. Before each test, a BackendServer
 * starts and home is built with no user; clicking the avatar then yields the intent LoginActivity
 * is built from. After each test that screen is destroyed before the server stops. A login counts
 * as done when its screen finishes and home's labels show the new user. Toasts and results are
 * awaited with until, which idles the main looper and sleeps so server calls made off the main
 * thread can answer.
 */
package com.meldetra.aiboxing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.meldetra.aiboxing.http.entity.HttpResult;
import com.meldetra.aiboxing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.log.ViewUtilsKt;
import app.network.CookieAuthInterceptor;
import app.user.UserStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Login with a code, Google and WeChat login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The number with a country prefix, as phoneCodeLogsIn expects the app to pass it on.
     */
    private static final String PHONE = "+86-13800138000";
    private BackendServer server;
    private HomeActivity home;
    private LoginActivity login;
    private ActivityController<LoginActivity> screen;

    @Before
    public void start() {
        server = BackendServer.start();
        System.setProperty("aiboxing.server", server.baseUrl());
        UserStore.instance.setValue(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the server reports a balance for the trial session's JWT, so the avatar is
        // clicked with a session in place.
        until(() -> server.coins(CookieAuthInterceptor.authCookies.getJwt()) >= 0);
        click(home.findViewById(R.id.avatar_image_view)); // no registered user: the login screen
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(LoginActivity.class, next).setup();
        login = screen.get();
    }

    @After
    public void stop() {
        screen.pause().stop().destroy(); // no longer observes WxPayHelper.loginCode
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(BooleanSupplier done) {
        // 15 seconds of wall-clock time; each round idles the main looper and then sleeps 20 ms
        // for background threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static void click(View v) {
        ViewUtilsKt.lastTime = 0;
        v.performClick();
        // Idling after the click runs what the click posted before the caller checks anything.
        idle();
    }

    private static void toast(String expected) {
        // Polled because a toast may only come after a server answer.
        until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the login field and confirms; returns the AuthActivity intent it leads to. */
    private Intent requestCode(String input) {
        // Ticking the agreement first lets confirm get past the agreement check.
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        login.getBinding().numberEditText.setText(input);
        click(login.getBinding().sureButton);
        // Login finishes once it has started the next screen, whose intent is then taken from the
        // record.
        until(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    private AuthActivity enterCode(Intent intent, String code) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        ((EditText) auth.findViewById(R.id.invisible_edit_text)).setText(code);
        // Confirms the typed code, whose answer comes from the server.
        click(auth.findViewById(R.id.sure_button));
        return auth;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String nickname() {
        return UserStore.instance.getValue() == null ? null : UserStore.instance.getValue().getNickname();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void confirmRefusesUncheckedAgreementAndBadNumbers() {
        // The checks run in this order: agreement first, then the empty number, then the server's
        // format check.
        click(login.getBinding().sureButton);
        toast(login.getString(R.string.check_user_protocol));
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        click(login.getBinding().sureButton);
        toast(login.getString(R.string.input_right_number));
        login.getBinding().numberEditText.setText("12ab");
        click(login.getBinding().sureButton);
        toast(HttpResult.Companion.getMESSAGES_MAP().get("phone_number-improper-format"));
        assertFalse(login.isFinishing());
        // No code was issued for the number even with its +86- prefix, so the server never
        // accepted it.
        assertNull(server.codeFor("+86-12ab"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void phoneCodeLogsIn() {
        Intent intent = requestCode("13800138000");
        assertEquals(AuthActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE, intent.getStringExtra("number_key"));
        String code = server.codeFor(PHONE);
        // The wrong code is chosen to differ from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        AuthActivity wrong = enterCode(intent, code.equals("0000") ? "1111" : "0000");
        String error = HttpResult.Companion.getMESSAGES_MAP().get("phone-verification-failed");
        toast(error);
        // The same server message appears both as a toast and in the hint below the code.
        assertEquals(error, ((TextView) wrong.findViewById(R.id.send_auth_code_hint_text_view)).getText().toString());
        // The right code goes into a new AuthActivity built from the same intent.
        AuthActivity right = enterCode(intent, code);
        until(right::isFinishing);
        assertEquals("User 8000", nickname());
        until(() -> "User 8000".equals(text(R.id.nickname_text_view)));
        // Home's coin label must equal the server's balance for the new session.
        assertEquals("" + server.coins(CookieAuthInterceptor.authCookies.getJwt()), text(R.id.coins_text_view));
    }

    @Test
    public void emailCodeLogsIn() {
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        login.getBinding().numberEditText.setText("ann.example.com");
        click(login.getBinding().sureButton);
        toast("Invalid e-mail address"); // the stand-in's answer, shown as sent
        // With a valid address, login moves on to AuthActivity, and the code issued for that
        // address logs in.
        Intent intent = requestCode("ann@example.com");
        AuthActivity auth = enterCode(intent, server.codeFor("ann@example.com"));
        until(auth::isFinishing);
        assertEquals("ann", nickname());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void resendWaitsForTheCountdown() {
        // Built directly with the number, with no LoginActivity involved; the wait below shows its
        // countdown has begun.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent().putExtra("number_key", PHONE)).setup().get();
        TextView reGet = auth.findViewById(R.id.re_get_text_view);
        idle();
        assertFalse("refused during the countdown", reGet.isEnabled());
        // Each round moves the clock 500 ms, so the countdown runs out in simulated time rather
        // than real time.
        until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return reGet.isEnabled(); });
        click(reGet);
        toast(auth.getString(R.string.get_sms_auth_code_success));
        assertNotNull(server.codeFor(PHONE));
        // After a resend the button is disabled again for a new countdown.
        until(() -> !reGet.isEnabled());
    }

    @Test
    public void googleSignIn() {
        // A rotation brings back the system's locale (en_US) as the default: still English.
        RuntimeEnvironment.setQualifiers("+land");
        // recreate builds a new LoginActivity under the landscape qualifier, so the field must be
        // pointed at it.
        login = screen.recreate().get();
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        click(login.getBinding().thirdLoginButton);
        // In English the third-party button starts Google sign-in for a result.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertTrue(signIn.getComponent().getClassName().contains("SignInHubActivity"));

        // Result code 0 with a cancelled status must end in the failure toast.
        shadowOf(login).receiveResult(signIn, 0, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        toast(login.getString(R.string.google_login_fail));

        // The sign-in screen hands back the account as a parcel, in the form Google Play services writes it.
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header and finishObjectHeader fills in its length.
        // Rewinding to 0 lets CREATOR read the object from the start.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "g-1001", false);
        SafeParcelWriter.writeString(parcel, 4, "bob@example.com", false);
        SafeParcelWriter.writeString(parcel, 9, "g-1001", false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        // -1 is RESULT_OK; login must then finish and home show the nickname bob.
        shadowOf(login).receiveResult(signIn, -1, new Intent().putExtra("googleSignInAccount", account));
        until(login::isFinishing);
        until(() -> "bob".equals(text(R.id.nickname_text_view)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void wechatAbsentAsksToInstall() {
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        // In zh-rCN the third-party button means WeChat. WeChat is not installed, so a toast asks
        // for it and no dialog is left showing.
        click(login.getBinding().thirdLoginButton);
        assertEquals(login.getString(R.string.install_wechat), ShadowToast.getTextOfLatestToast());
        assertFalse(login.getDialog().isShowing());
    }

    /** Starts WXEntryActivity with the SendAuth response WeChat sends back over the SDK's channel. */
    private WXEntryActivity wechatAnswers(int errCode, String code) {
        login.getBinding().loginProtocolCheckBox.setChecked(true);
        // Clicks first, as a user would; the answer is then delivered through MMessageActV2 to the
        // app's package.
        click(login.getBinding().thirdLoginButton);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.launchMode = 0;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(login, args);
        // The recorded start is built as WXEntryActivity, which handles the answer.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void wechatCodeLogsIn() {
        WXEntryActivity entry = wechatAnswers(0, "wx-code-1");
        // The entry screen finishes at once; the code then reaches login, which finishes, and home
        // shows a nickname starting with WeChat.
        assertTrue(entry.isFinishing());
        until(login::isFinishing);
        until(() -> text(R.id.nickname_text_view).startsWith("WeChat "));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void wechatRefusalAndCancelAreShown() {
        // errCode -4 shows the refused text and -2 shows cancel; neither finishes login or leaves
        // its dialog showing.
        wechatAnswers(-4, null);
        toast(login.getString(R.string.refused));
        wechatAnswers(-2, null);
        toast(login.getString(R.string.cancel));
        assertFalse(login.isFinishing() || login.getDialog().isShowing());
    }
}
