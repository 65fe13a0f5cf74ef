/*
 * A dialog button listener that finishes the HomeActivity it holds. It ignores which button was
 * pressed, so it acts the same on any button it is attached to.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldetra.aiboxing.HomeActivity;

public final class HomeExitDialogClickListener implements DialogInterface.OnClickListener
{
  public final HomeActivity activity;

  public HomeExitDialogClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Activity localActivity = this.activity;
    localActivity.finish();
  }
}
