/*
 * Moves the tutorial dialog to its next page when the next arrow is clicked. It then updates the
 * arrows' visibility and the page label, and plays that page's bundled video.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NextVideoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TutorialDialogFragment tutorialDialogFragment = fragment;
        KProperty<Object>[] properties = TutorialDialogFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(tutorialDialogFragment, "this$0");
        // Pages are 1-based, and Math.min keeps currentPage at pageCount or below. With pageCount
        // 3, a click on page 3 stays on page 3 and replays its video.
        tutorialDialogFragment.currentPage = Math.min(tutorialDialogFragment.currentPage + 1, tutorialDialogFragment.pageCount);
        // The prev button keeps its layout space while invisible. It appears
        // once past page 1.
        if (tutorialDialogFragment.currentPage > 1 && tutorialDialogFragment.getBinding().tutorialLeftArrowImageView.getVisibility() == View.INVISIBLE) {
            tutorialDialogFragment.getBinding().tutorialLeftArrowImageView.setVisibility(View.VISIBLE);
        }
        // On the last page the next arrow is hidden; INVISIBLE keeps its layout space, like the
        // prev arrow.
        if (tutorialDialogFragment.currentPage == tutorialDialogFragment.pageCount && tutorialDialogFragment.getBinding().tutorialRightArrowImageView.getVisibility() == View.VISIBLE) {
            tutorialDialogFragment.getBinding().tutorialRightArrowImageView.setVisibility(View.INVISIBLE);
        }
        // For example page 2 of 3 shows "2 / 3".
        tutorialDialogFragment.getBinding().tutorialPageTextView.setText(tutorialDialogFragment.currentPage + " / " + tutorialDialogFragment.pageCount);
        // tutorialVideos is 0-based, so page 2 plays tutorialVideos.get(1). The raw resource id is
        // built into a URI with the app's package name.
        tutorialDialogFragment.getBinding().tutorialVideoView.setVideoPath("android.resource://" + tutorialDialogFragment.requireActivity().getPackageName() + "//raw/" + tutorialDialogFragment.tutorialVideos.get(tutorialDialogFragment.currentPage - 1).intValue());
        tutorialDialogFragment.getBinding().tutorialVideoView.start();
    }

    public NextVideoClickListener(TutorialDialogFragment tutorialDialogFragment) {
        this.fragment = tutorialDialogFragment;
    }

    public final TutorialDialogFragment fragment;
}
