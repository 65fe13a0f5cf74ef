/*
 * Ends a play session in MainActivity. It releases the activity's resources, packs the play
 * result, the stage and the user's step names into extras, and opens EndingActivity for a result
 * with request code 1.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.meldetra.aiboxing.EndingActivity;
import com.meldetra.aiboxing.MainActivity;

import kotlin.Pair;

public final class MainEndingRunnable implements Runnable
{
  public final MainActivity activity;

  public MainEndingRunnable(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    MainActivity mainActivity = this.activity;
    mainActivity.releaseResources();
    Pair[] pairs = new Pair[3];
    // buildResult gets false here; the finish button's listener passes true.
    pairs[0] = new Pair("PLAY_RESULT", mainActivity.buildResult(false));
    pairs[1] = new Pair("stage_key", mainActivity.getStage());
    pairs[2] = new Pair("step_process_key", mainActivity.getUserStepNames());
    Bundle extras = BundleKt.bundleOf(pairs);
    Intent intent = new Intent(mainActivity, EndingActivity.class);
    intent.putExtras(extras);
    // This task and the finish button both use request code 1.
    mainActivity.startActivityForResult(intent, 1);
  }
}
