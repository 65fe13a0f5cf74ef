package app.ui;

import com.meldetra.aiboxing.MainActivity;

/**
 * Restores scaledView to its natural size, since 1.0 on both axes means unscaled.
 */
public final class MainScaleResetRunnable implements Runnable
{
  public final MainActivity activity;

  public MainScaleResetRunnable(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void run()
  {
    MainActivity localMainActivity = this.activity;
    localMainActivity.getBinding().scaledView.setScaleX(1.0F);
    localMainActivity.getBinding().scaledView.setScaleY(1.0F);
  }
}
