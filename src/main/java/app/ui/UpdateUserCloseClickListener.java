/*
 * A click listener that finishes the UpdateUserActivity it was built with, without setting a
 * result or saving the entered text.
 */
package app.ui;

import android.view.View;

import com.meldetra.aiboxing.UpdateUserActivity;

public final class UpdateUserCloseClickListener implements View.OnClickListener
{
  public final UpdateUserActivity activity;

  public UpdateUserCloseClickListener(UpdateUserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
