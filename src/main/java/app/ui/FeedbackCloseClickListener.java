/*
 * A click listener that finishes the FeedbackActivity passed to its constructor, without setting
 * any result.
 */
package app.ui;

import android.view.View;

import com.meldetra.aiboxing.FeedbackActivity;

public final class FeedbackCloseClickListener implements View.OnClickListener
{
  public final FeedbackActivity activity;

  public FeedbackCloseClickListener(FeedbackActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
