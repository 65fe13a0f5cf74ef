/*
 * Opens WebViewActivity with the terms-of-use address under "url_key" when tapped on the about
 * screen. Like the other listeners, it ignores taps less than 500 ms after the last guarded tap
 * recorded in the shared ViewUtilsKt.lastTime, and it updates that time after launching.
 */
package com.meldetra.aiboxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.log.ViewUtilsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View it) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Context context = activity;
            Pair<String, String> pair = new Pair<>("url_key", "https://legal.example/terms-of-use.html");
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pair);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public TermsOfUseClickListener(long timeout, AboutUsActivity activity) {
        this.activity = activity;
    }
}
