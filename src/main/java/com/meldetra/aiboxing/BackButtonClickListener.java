/*
 * Closes AboutUsActivity on a back button tap, unless less than 500 ms have passed since the last
 * guarded tap recorded in the shared ViewUtilsKt.lastTime, which it then updates.
 */
package com.meldetra.aiboxing;

import android.view.View;

import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View it) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            activity.finish();
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public BackButtonClickListener(long timeout, AboutUsActivity activity) {
        this.activity = activity;
    }
}
