/*
 * Receives payment results from the WeChat SDK through the IWXAPI in WxPayHelper.api, with the
 * same handle-or-finish start as the login entry activity. onResp reacts only to pay responses: it
 * sets WxPayHelper.loading for three result codes and shows a fixed toast message for each. Every
 * path through onResp ends in finish.
 */
package com.meldetra.aiboxing.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.ui.BaseDialogActivity;
import app.log.ToastUtilKt;
import app.purchase.config.WxPayHelper;

public final class WXPayEntryActivity extends BaseDialogActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);
        WxPayHelper lifecycleOwner = WxPayHelper.instance;
        IWXAPI iwxapi = WxPayHelper.api;
        boolean handled = true;
        // A null API, or an intent it does not handle, means no callback will arrive, so the
        // activity finishes immediately.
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
        // Replacing the stored intent keeps getIntent current when the activity is reused for a
        // later result.
        setIntent(intent);
        WxPayHelper lifecycleOwner = WxPayHelper.instance;
        IWXAPI iwxapi = WxPayHelper.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String str;
        // 5 is the pay response type
        if (resp.getType() == 5) {
            int errCode = resp.errCode;
            // -2 and -1 set loading to FALSE and 0 sets it to TRUE, each with its own fixed toast.
            // Any other code leaves loading as it was and shows nothing.
            if (errCode == -2) {
                WxPayHelper lifecycleOwner = WxPayHelper.instance;
                WxPayHelper.loading.setValue(Boolean.FALSE);
                str = "用户取消";
                ToastUtilKt.showToast(str);
            } else if (errCode == -1) {
                WxPayHelper lifecycleOwner2 = WxPayHelper.instance;
                WxPayHelper.loading.setValue(Boolean.FALSE);
                str = "支付错误";
                ToastUtilKt.showToast(str);
            } else if (errCode == 0) {
                WxPayHelper lifecycleOwner3 = WxPayHelper.instance;
                WxPayHelper.loading.setValue(Boolean.TRUE);
                str = "支付成功";
                ToastUtilKt.showToast(str);
            }
        }
        finish();
    }
}
