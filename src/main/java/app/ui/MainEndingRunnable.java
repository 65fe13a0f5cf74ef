package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.meldetra.aiboxing.EndingActivity;
import com.meldetra.aiboxing.MainActivity;

import kotlin.Pair;

/**
 * Ends play on its own. It sends the same extras as MainFinishClickListener but with
 * buildResult(false), so keep the keys in step.
 */
public final class MainEndingRunnable implements Runnable
{
  public final MainActivity activity;

  public MainEndingRunnable(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void run()
  {
    MainActivity localMainActivity = this.activity;
    localMainActivity.releaseResources();
    Pair[] arrayOfPair = new Pair[3];
    arrayOfPair[0] = new Pair("PLAY_RESULT", localMainActivity.buildResult(false));
    arrayOfPair[1] = new Pair("stage_key", localMainActivity.getStage());
    arrayOfPair[2] = new Pair("step_process_key", localMainActivity.getUserStepNames());
    Bundle localBundle = BundleKt.bundleOf(arrayOfPair);
    Intent localIntent = new Intent(localMainActivity, EndingActivity.class);
    localIntent.putExtras(localBundle);
    // Request code 1 lets the EndingActivity result be matched when it returns.
    localMainActivity.startActivityForResult(localIntent, 1);
  }
}
