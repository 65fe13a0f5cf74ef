package app.ui;

import android.view.View;

public final class MainControlClickListener implements View.OnClickListener
{
  public final TutorialDialogFragment owner;

  public MainControlClickListener(TutorialDialogFragment tutorialDialogFragment)
  {
    this.owner = tutorialDialogFragment;
  }

  @Override
  public final void onClick(View view)
  {
    TutorialDialogFragment fragment = this.owner;
    // The tutorial is recorded as shown before the dialog is dismissed, whichever page is open.
    fragment.markTutorialShown();
    fragment.dismiss();
  }
}
