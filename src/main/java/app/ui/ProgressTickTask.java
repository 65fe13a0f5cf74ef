/*
 * Runnable run per tick against a PitchAdjust activity and a paired TimerTask. Each run either
 * advances pitchAdjustProgressCircular by 25, or, once progress has reached its max, cancels the
 * task, clears the activity's hold timer and replaces the activity with MainActivity. The new
 * screen receives the stage and the other step process as extras.
 */
package app.ui;

import android.content.Intent;

import com.meldetra.aiboxing.MainActivity;
import com.meldetra.aiboxing.PitchAdjust;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;
import java.util.TimerTask;

public final class ProgressTickTask implements Runnable {
    public final PitchAdjust activity;
    public final TimerTask task;

    public ProgressTickTask(PitchAdjust pitchAdjust, TimerTask progressTimerTask) {
        this.activity = pitchAdjust;
        this.task = progressTimerTask;
    }

    // Fills the progress indicator step by step; when full, opens the workout screen.
    @Override
    public final void run() {
        PitchAdjust pitchAdjust = this.activity;
        TimerTask timerTask = this.task;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pitchAdjust, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerTask, "this$1");
        // For a max of 100, four runs take progress from 0 to 100, and the fifth run takes the
        // finishing branch.
        if (pitchAdjust.getBinding().pitchAdjustProgressCircular.getProgress() < pitchAdjust.getBinding().pitchAdjustProgressCircular.getMax()) {
            CircularProgressIndicator circularProgressIndicator = pitchAdjust.getBinding().pitchAdjustProgressCircular;
            circularProgressIndicator.setProgress(circularProgressIndicator.getProgress() + 25);
            return;
        }
        // Cancelling the TimerTask stops its future runs, and the activity's hold timer reference
        // is cleared.
        timerTask.cancel();
        pitchAdjust.setHoldProgressTimer(null);
        // isFinishing stops a second launch if a run arrives after the activity has already begun
        // finishing.
        if (!pitchAdjust.isFinishing()) {
            pitchAdjust.finish();
            Intent intent = new Intent(pitchAdjust, MainActivity.class);
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            // The extras are keyed stage_key and other_step_process_key, and the receiving screen
            // has to read the same keys.
            pairs[0] = new kotlin.Pair<>("stage_key", (Stage) pitchAdjust.getStage());
            pairs[1] = new kotlin.Pair<>("other_step_process_key", (List) pitchAdjust.getOtherStepProcess());
            intent.putExtras(androidx.core.os.BundleKt.bundleOf(pairs));
            pitchAdjust.startActivity(intent);
        }
    }
}
