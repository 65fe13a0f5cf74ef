package app.ui;

import android.view.View;

public final class TutorialExitClickListener implements View.OnClickListener
{
  public final TutorialDialogFragment owner;

  public TutorialExitClickListener(TutorialDialogFragment tutorialDialogFragment)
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
