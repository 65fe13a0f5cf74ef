package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldetra.aiboxing.HomeActivity;
import com.meldetra.aiboxing.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Leaves the splash screen for HomeActivity.
 */
public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing after the start keeps the splash out of the back stack.
        activity.finish();
    }

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }
}
