/*
 * Handles the third-party login button, after the same 500 ms throttle as SureClickListener and
 * the agreement check. It either starts Google sign-in through startActivityForResult, whose
 * result LoginActivity.onActivityResult reads, or sends a WeChat auth request through the API kept
 * in WxPayHelper.api.
 */
package com.meldetra.aiboxing;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.purchase.config.WxPayHelper;
import app.log.ToastUtilKt;
import app.log.ViewUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class ThirdLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ThirdLoginClickListener(long defaultInterval, LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the previous one too closely
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            if (!this.activity.getBinding().loginProtocolCheckBox.isChecked()) {
                LoginActivity loginActivity = this.activity;
                String string = loginActivity.getString(R.string.check_user_protocol);
                ToastUtilKt.showToast(string);
            } else if (this.activity.isEnglishLocale()) {
                LoginActivity loginActivity = this.activity;
                // Request an ID token for the server client id, and the e-mail address
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(loginActivity.getString(R.string.server_client_id)).requestEmail().build();
                Intent intent = GoogleSignIn.getClient(loginActivity, googleSignInOptions).getSignInIntent();
                // 0 is LoginActivity.RC_SIGN_IN; any other code would skip the result handling.
                loginActivity.startActivityForResult(intent, 0);
            } else {
                LoginActivity loginActivity = this.activity;
                // The progress is hidden here only when WeChat is not installed; after sendReq it
                // stays shown.
                loginActivity.showProgress(loginActivity.getString(R.string.wechat_login_));
                // Every accepted click creates and registers a new API, which replaces the one in
                // WxPayHelper.api; later reads use that new API.
                WxPayHelper.api = WXAPIFactory.createWXAPI(loginActivity, "YOUR_WECHAT_APP_ID");
                IWXAPI iwxapi = WxPayHelper.api;
                if (iwxapi != null) {
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                }
                IWXAPI installedApi = WxPayHelper.api;
                // A null API counts as WeChat not installed.
                if (!(installedApi != null && installedApi.isWXAppInstalled())) {
                    String hint = loginActivity.getString(R.string.install_wechat);
                    ToastUtilKt.showToast(hint);
                    loginActivity.hideProgress();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // The request is only sent when the API exists and WeChat is installed; its
                    // response is not read here.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_xb_live_state";
                    IWXAPI requestApi = WxPayHelper.api;
                    if (requestApi != null) {
                        requestApi.sendReq(req);
                    }
                }
            }
            // Updated even when the request could not start, so the next click still waits 500 ms.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
