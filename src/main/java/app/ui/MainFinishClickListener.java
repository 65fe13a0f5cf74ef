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

  public MainFinishClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  // Leaves directly when nothing was scored, otherwise shows the ending screen.
  @Override
  public final void onClick(View paramView)
  {
    MainActivity localMainActivity = this.activity;
    // When no perfect, good or miss has been recorded, the screen closes without any ending
    // result.
    if ((localMainActivity.getNumPerfects() == 0) && (localMainActivity.getNumGoods() == 0) && (localMainActivity.getNumMisses() == 0))
    {
      localMainActivity.finish();
      return;
    }
    localMainActivity.releaseResources();
    Pair[] arrayOfPair = new Pair[3];
    // The extras match MainEndingRunnable except for buildResult(true); keep the keys and request
    // code 1 in step.
    arrayOfPair[0] = new Pair("PLAY_RESULT", localMainActivity.buildResult(true));
    arrayOfPair[1] = new Pair("stage_key", localMainActivity.getStage());
    arrayOfPair[2] = new Pair("step_process_key", localMainActivity.getUserStepNames());
    Bundle localBundle = BundleKt.bundleOf(arrayOfPair);
    Intent localIntent = new Intent(localMainActivity, EndingActivity.class);
    localIntent.putExtras(localBundle);
    localMainActivity.startActivityForResult(localIntent, 1);
  }
}
