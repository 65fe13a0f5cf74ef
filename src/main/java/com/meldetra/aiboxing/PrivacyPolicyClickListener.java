/*
 * Opens WebViewActivity with the privacy policy address under the "url_key" extra when tapped on
 * the about screen. It skips taps within 500 ms of the last guarded tap, using the
 * ViewUtilsKt.lastTime timestamp shared with the other listeners, and records the time only after
 * starting the activity.
 */
package com.meldetra.aiboxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.log.ViewUtilsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View it) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Context context = activity;
            Pair<String, String> pair = new Pair<>("url_key", "https://legal.example/privacy-policy.html");
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pair);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public PrivacyPolicyClickListener(long timeout, AboutUsActivity activity) {
        this.activity = activity;
    }
}
