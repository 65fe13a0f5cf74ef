/*
 * Runnable that, when run, hides the challenge start layout of the MainActivity it holds, using
 * ViewUtilsKt.hide on that activity's binding; it has no other state or behaviour.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.aiboxing.MainActivity;

import app.log.ViewUtilsKt;

public final class ChallengeLayoutRunner implements Runnable {
    public final MainActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        ConstraintLayout challengeStartLayout = mainActivity.getBinding().challengeStartLayout;
        ViewUtilsKt.hide(challengeStartLayout);
    }

    public ChallengeLayoutRunner(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
