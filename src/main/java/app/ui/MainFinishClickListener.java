/*
 * Handles the finish button in MainActivity. With no perfects, goods or misses counted, it only
 * finishes. Otherwise it releases resources and opens EndingActivity with a result built from
 * true, plus the stage and the step names, the same way MainEndingRunnable does with false.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.meldetra.aiboxing.EndingActivity;
import com.meldetra.aiboxing.MainActivity;

import kotlin.Pair;

public final class MainFinishClickListener implements View.OnClickListener
{
  public final MainActivity activity;

  public MainFinishClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  // Leaves directly when nothing was scored, otherwise shows the ending screen.
  @Override
  public final void onClick(View view)
  {
    MainActivity mainActivity = this.activity;
    // All three counters must be zero; a single miss is enough to reach the ending screen.
    if ((mainActivity.getNumPerfects() == 0) && (mainActivity.getNumGoods() == 0) && (mainActivity.getNumMisses() == 0))
    {
      mainActivity.finish();
      return;
    }
    // Resources are released only on this path; the direct finish above skips the call.
    mainActivity.releaseResources();
    Pair[] pairs = new Pair[3];
    pairs[0] = new Pair("PLAY_RESULT", mainActivity.buildResult(true));
    pairs[1] = new Pair("stage_key", mainActivity.getStage());
    pairs[2] = new Pair("step_process_key", mainActivity.getUserStepNames());
    Bundle extras = BundleKt.bundleOf(pairs);
    Intent intent = new Intent(mainActivity, EndingActivity.class);
    intent.putExtras(extras);
    mainActivity.startActivityForResult(intent, 1);
  }
}
