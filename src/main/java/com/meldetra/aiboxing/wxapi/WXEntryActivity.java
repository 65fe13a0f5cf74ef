/*
 * Handles the WeChat SDK's login callbacks. onCreate and onNewIntent hand the incoming intent to
 * the shared IWXAPI held in WxPayHelper.api, and that API reports back through onReq or onResp on
 * this activity. Both callbacks end by finishing the activity.
 */
package com.meldetra.aiboxing.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.meldetra.aiboxing.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.ui.BaseDialogActivity;
import app.log.ToastUtilKt;
import app.purchase.config.WxPayHelper;

/**
 * Receives SDK results for auth requests, reports them through WxPayHelper.loginCode and a toast,
 * then closes.
 */
public final class WXEntryActivity extends BaseDialogActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);
        IWXAPI iwxapi = WxPayHelper.api;
        boolean handled = true;
        // If the API was never set, or it does not handle the intent, no callback will follow, so
        // the activity finishes at once instead of staying open.
        if (iwxapi == null || !iwxapi.handleIntent(getIntent(), this)) {
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, because a reused activity
        // would otherwise still report the intent it was started with.
        setIntent(intent);
        IWXAPI iwxapi = WxPayHelper.api;
        if (iwxapi != null) {
            // A null API means this intent is ignored and the activity stays as it is.
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.util.CoroutineExtKt.releaseStatusBar(this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String str;
        // Only -4, -2 and 0 post the response's code to loginCode, and they toast the refused,
        // cancel and login_success strings respectively. Any other code posts nothing and shows no
        // toast, but the activity still finishes.
        int errCode = resp.errCode;
        if (errCode == -4) {
            WxPayHelper.loginCode.setValue(((SendAuth.Resp) resp).code);
            str = getString(R.string.refused);
            ToastUtilKt.showToast(str);
        } else if (errCode == -2) {
            WxPayHelper.loginCode.setValue(((SendAuth.Resp) resp).code);
            str = getString(R.string.cancel);
            ToastUtilKt.showToast(str);
        } else if (errCode == 0) {
            WxPayHelper.loginCode.setValue(((SendAuth.Resp) resp).code);
            str = getString(R.string.login_success);
            ToastUtilKt.showToast(str);
        }
        finish();
    }
}
