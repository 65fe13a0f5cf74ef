/*
 * Restores the activity's scaledView to its natural size by setting both the X and Y scale back to
 * 1.0. As a Runnable, this can be posted to run later.
 */
package app.ui;

import com.meldetra.aiboxing.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetScaleRunnable implements Runnable {
    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        int noValue = MainActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getBinding().scaledView.setScaleX(1.0f);
        mainActivity.getBinding().scaledView.setScaleY(1.0f);
    }

    public ResetScaleRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
