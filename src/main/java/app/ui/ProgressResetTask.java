/*
 * Runnable that sets the activity's pitchAdjustProgressCircular back to 0, so a later
 * ProgressTickTask run counts up from empty.
 */
package app.ui;

import com.meldetra.aiboxing.PitchAdjust;

public final class ProgressResetTask implements Runnable {
    public final PitchAdjust activity;

    public ProgressResetTask(PitchAdjust pitchAdjust) {
        this.activity = pitchAdjust;
    }

    @Override
    public final void run() {
        PitchAdjust pitchAdjust = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pitchAdjust, "this$0");
        pitchAdjust.getBinding().pitchAdjustProgressCircular.setProgress(0);
    }
}
