/*
 * Restores the activity's scaled view to normal size by setting both scale factors back to 1,
 * whatever scale was set before it runs.
 */
package app.ui;

import com.meldetra.aiboxing.MainActivity;

public final class MainScaleResetRunnable implements Runnable
{
  public final MainActivity activity;

  public MainScaleResetRunnable(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    MainActivity mainActivity = this.activity;
    mainActivity.getBinding().scaledView.setScaleX(1.0F);
    mainActivity.getBinding().scaledView.setScaleY(1.0F);
  }
}
