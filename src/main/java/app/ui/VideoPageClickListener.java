/*
 * A click listener that moves the tutorial dialog back one page, never below 1. It updates the
 * arrow visibility and the page label, then plays that page's video from the app's raw resources.
 */
package app.ui;

import android.view.View;

public final class VideoPageClickListener implements View.OnClickListener
{
  public final TutorialDialogFragment owner;

  public VideoPageClickListener(TutorialDialogFragment tutorialDialogFragment)
  {
    this.owner = tutorialDialogFragment;
  }

  // Steps back one tutorial page and plays its video.
  @Override
  public final void onClick(View view)
  {
    TutorialDialogFragment fragment = this.owner;
    // Pages count from 1; a click on page 1 stays there and replays that video.
    fragment.currentPage = Math.max(fragment.currentPage - 1, 1);
    // An invisible button still keeps its layout space.
    if ((fragment.currentPage != fragment.pageCount) && (fragment.getBinding().tutorialRightArrowImageView.getVisibility() == View.INVISIBLE))
      fragment.getBinding().tutorialRightArrowImageView.setVisibility(View.VISIBLE);
    // Landing on page 1 hides the left arrow.
    if ((fragment.currentPage == 1) && (fragment.getBinding().tutorialLeftArrowImageView.getVisibility() == View.VISIBLE))
      fragment.getBinding().tutorialLeftArrowImageView.setVisibility(View.INVISIBLE);
    // For example, page 2 of 4 shows "2 / 4".
    fragment.getBinding().tutorialPageTextView.setText(fragment.currentPage + " / " + fragment.pageCount);
    // tutorialVideos is indexed from 0, so page n plays entry n-1, whose int value goes into the
    // android.resource URI.
    fragment.getBinding().tutorialVideoView.setVideoPath(new StringBuilder().append("android.resource://")
        .append(fragment.requireActivity().getPackageName()).append("//raw/")
        .append(((Number)fragment.tutorialVideos.get(fragment.currentPage - 1)).intValue()).toString());
    fragment.getBinding().tutorialVideoView.start();
  }
}
