package com.meldetra.aiboxing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.BaseDialogActivity;
import app.ui.SplashNavigationTask;

/**
 * The launcher screen: it hands over to HomeActivity on the next main-loop turn.
 */
public final class SplashActivity extends BaseDialogActivity {
    public static final int STARTUP_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new SplashNavigationTask(this));
    }
}
