/*
 * Cancel click handler for PitchAdjust. It stops a running hold-progress timer and sets it to
 * null, then finishes the activity.
 */
package app.ui;

import android.view.View;

import com.meldetra.aiboxing.PitchAdjust;

import java.util.Timer;

public final class PitchCancelClickListener implements View.OnClickListener {
    public final PitchAdjust activity;

    public PitchCancelClickListener(PitchAdjust pitchAdjust) {
        this.activity = pitchAdjust;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PitchAdjust pitchAdjust = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pitchAdjust, "this$0");
        Timer timer = pitchAdjust.getHoldProgressTimer();
        if (timer != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(timer);
            timer.cancel();
            // A cancelled Timer cannot be restarted, so clearing it makes later code see that no
            // timer is running.
            pitchAdjust.setHoldProgressTimer(null);
        }
        pitchAdjust.finish();
    }
}
