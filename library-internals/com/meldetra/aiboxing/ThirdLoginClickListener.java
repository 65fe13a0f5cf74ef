package com.meldetra.aiboxing;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.purchase.config.WxPayHelper;
import app.log.ToastUtilKt;
import app.log.ViewUtilsKt;

import d.e.a.b.b.a.e.c.a;
import d.e.a.b.b.a.e.c.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Handles the third-party login button. It uses Google sign-in in the international build and
 * WeChat login otherwise, and requires the agreement box first.
 */
public final class ThirdLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ThirdLoginClickListener(long defaultInterval, LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the previous one too closely
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            if (!this.activity.getBinding().checkBox.isChecked()) {
                LoginActivity loginActivity = this.activity;
                String string = loginActivity.getString(R.string.check_user_protocol);
                ToastUtilKt.showToast(string);
            } else if (this.activity.isInternational()) {
                LoginActivity loginActivity = this.activity;
                // Copy the default sign-in options and request an ID token for the server client id
                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.n;
                new HashSet();
                new HashMap();
                // Fails with a NullPointerException reading "null reference" if the default
                // options are absent.
                Objects.requireNonNull(googleSignInOptions, "null reference");
                HashSet hashSet = new HashSet(googleSignInOptions.v);
                boolean serverAuthCodeRequested = googleSignInOptions.y;
                boolean forceCodeForRefreshToken = googleSignInOptions.z;
                String serverClientId = loginActivity.getString(R.string.server_client_id);
                String currentServerClientId = googleSignInOptions.A;
                Account account = googleSignInOptions.w;
                String hostedDomain = googleSignInOptions.B;
                Map<Integer, a> extensions = GoogleSignInOptions.A(googleSignInOptions.C);
                String logSessionId = googleSignInOptions.D;
                c.w.a.g(serverClientId);
                // Fails if the defaults already carry a different server client id. A matching or
                // absent one passes.
                c.w.a.b(currentServerClientId == null || currentServerClientId.equals(serverClientId), "two different server client ids provided");
                hashSet.add(GoogleSignInOptions.p);
                if (hashSet.contains(GoogleSignInOptions.s)) {
                    Scope scope = GoogleSignInOptions.r;
                    if (hashSet.contains(scope)) {
                        hashSet.remove(scope);
                    }
                }
                // p was added just above, so the set is never empty here and q is always added.
                if (account == null || !hashSet.isEmpty()) {
                    hashSet.add(GoogleSignInOptions.q);
                }
                // The fourth argument true requests an ID token, which the server client id above
                // is needed for.
                GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
                d.e.a.b.b.a.e.a signInClient = new d.e.a.b.b.a.e.a(loginActivity, googleSignInOptions2);
                signInClient.d();
                Context context = signInClient.a_4;
                int signInMode = signInClient.e();
                // Worked values: mode 3 gives index 2 and the fallback intent, and mode 4 gives
                // index 3 and the plain intent. Any other non-zero mode gets the NO_IMPL intent.
                int modeIndex = signInMode - 1;
                // Mode 0 ends the click with a NullPointerException.
                if (signInMode == 0) {
                    throw null;
                }
                // Pick the sign-in intent that matches the client's implementation mode
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions clientOptions = signInClient.d_4;
                        m.a.a("getNoImplementationSignInIntent()");
                        intent = m.a(context, clientOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = m.a(context, signInClient.d_4);
                    }
                } else {
                    GoogleSignInOptions clientOptions = signInClient.d_4;
                    m.a.a("getFallbackSignInIntent()");
                    intent = m.a(context, clientOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // Request code 0 routes the result to LoginActivity.onActivityResult under
                // RC_SIGN_IN.
                loginActivity.startActivityForResult(intent, 0);
            } else {
                LoginActivity loginActivity2 = this.activity;
                loginActivity2.showProgress(loginActivity2.getString(R.string.wechat_login_));
                WxPayHelper wxPayHelper = WxPayHelper.instance;
                // The shared static api is rebuilt on every click, replacing any earlier instance.
                WxPayHelper.api = WXAPIFactory.createWXAPI(loginActivity2, "YOUR_WECHAT_APP_ID");
                IWXAPI iwxapi = WxPayHelper.api;
                if (iwxapi != null) {
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                }
                IWXAPI installedApi = WxPayHelper.api;
                // A null api and a missing WeChat app are treated alike: a toast is shown and no
                // request is sent.
                if (!(installedApi != null && installedApi.isWXAppInstalled())) {
                    String string3 = loginActivity2.getString(R.string.install_wechat);
                    ToastUtilKt.showToast(string3);
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for access to the user's profile, not just an
                    // identifier.
                    req.scope = "snsapi_userinfo";
                    // WeChat returns the state unchanged in its response, so it must match
                    // whatever the response handler checks.
                    req.state = "wechat_sdk_xb_live_state";
                    IWXAPI requestApi = WxPayHelper.api;
                    if (requestApi != null) {
                        requestApi.sendReq(req);
                    }
                }
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
