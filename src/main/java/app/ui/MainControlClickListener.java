package app.ui;

import android.view.View;

public final class MainControlClickListener implements View.OnClickListener
{
  public final TutorialDialogFragment owner;

  public MainControlClickListener(TutorialDialogFragment paramTutorialDialogFragment)
  {
    this.owner = paramTutorialDialogFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    TutorialDialogFragment localTutorialDialogFragment = this.owner;
    // The tutorial is recorded as shown before the dialog is dismissed, whichever page is open.
    localTutorialDialogFragment.markTutorialShown();
    localTutorialDialogFragment.dismiss();
  }
}
