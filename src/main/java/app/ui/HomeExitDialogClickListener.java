package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldetra.aiboxing.HomeActivity;

public final class HomeExitDialogClickListener implements DialogInterface.OnClickListener
{
  public final HomeActivity activity;

  public HomeExitDialogClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  /**
   * The button index is ignored, so attach this only to the button that is meant to close the
   * screen.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Activity localActivity = this.activity;
    localActivity.finish();
  }
}
