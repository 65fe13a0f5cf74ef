package app.ui;

import android.app.Activity;
import android.view.View;

import com.meldetra.aiboxing.EndingActivity;

public final class EndingCloseClickListener implements View.OnClickListener
{
  public final EndingActivity activity;

  public EndingCloseClickListener(EndingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Activity localActivity = this.activity;
    // The result has to be set before finish so that the caller receives it.
    localActivity.setResult(Activity.RESULT_OK);
    localActivity.finish();
  }
}
