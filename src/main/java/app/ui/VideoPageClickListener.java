package app.ui;

import android.view.View;

public final class VideoPageClickListener implements View.OnClickListener
{
  public final TutorialDialogFragment owner;

  public VideoPageClickListener(TutorialDialogFragment paramTutorialDialogFragment)
  {
    this.owner = paramTutorialDialogFragment;
  }

  // Steps back one tutorial page and plays its video.
  @Override
  public final void onClick(View paramView)
  {
    TutorialDialogFragment localTutorialDialogFragment = this.owner;
    // Pages are 1-based and never drop below 1, so a click on page 1 replays the first video.
    localTutorialDialogFragment.currentPage = Math.max(localTutorialDialogFragment.currentPage - 1, 1);
    // Visibility 4 is INVISIBLE and 0 is VISIBLE; an invisible button still keeps its layout
    // space.
    if ((localTutorialDialogFragment.currentPage != localTutorialDialogFragment.pageCount) && (localTutorialDialogFragment.getBinding().playImage.getVisibility() == 4))
      localTutorialDialogFragment.getBinding().playImage.setVisibility(0);
    if ((localTutorialDialogFragment.currentPage == 1) && (localTutorialDialogFragment.getBinding().thumbnailImage.getVisibility() == 0))
      localTutorialDialogFragment.getBinding().thumbnailImage.setVisibility(4);
    localTutorialDialogFragment.getBinding().subtitleText.setText(localTutorialDialogFragment.currentPage + " / " + localTutorialDialogFragment.pageCount);
    // The video list is 0-based, so on page 2 of 5 the text reads "2 / 5" and tutorialVideos[1]
    // plays.
    localTutorialDialogFragment.getBinding().videoView.setVideoPath(new StringBuilder().append("android.resource://")
        .append(localTutorialDialogFragment.requireActivity().getPackageName()).append("//raw/")
        .append(((Number)localTutorialDialogFragment.tutorialVideos.get(localTutorialDialogFragment.currentPage - 1)).intValue()).toString());
    localTutorialDialogFragment.getBinding().videoView.start();
  }
}
