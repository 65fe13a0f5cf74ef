/*
 * Groups the tutorial dialog's views into public final fields. The constructor takes eleven views,
 * keeps the root and six children, and drops the four Guidelines; getRoot returns the
 * ConstraintLayout root. Nothing here looks up, inflates or configures views, so whoever
 * constructs the binding must supply each view already found in the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout dialog_tutorial.xml (the tutorial videos dialog).
 */
public final class DialogTutorialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tutorialExitTextView;
    @NonNull
    public final ImageView tutorialLeftArrowImageView;
    @NonNull
    public final TextView tutorialPageTextView;
    @NonNull
    public final ImageView tutorialRightArrowImageView;
    /**
     * The only VideoView here. This class neither loads nor starts a video; it only exposes the
     * view.
     */
    @NonNull
    public final VideoView tutorialVideoView;
    @NonNull
    public final ImageView tutorialXImageView;

    /**
     * Eleven arguments; the four guidelines are not stored. tutorialLeftArrowImageView,
     * tutorialRightArrowImageView and tutorialXImageView are all ImageViews, and tutorialExitTextView
     * and tutorialPageTextView are both TextViews. Their order must match the caller's.
     */
    public DialogTutorialBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView tutorialExitTextView,
                                 @NonNull Guideline tutorialHorizontalGuidelineBottom,
                                 @NonNull Guideline tutorialHorizontalGuidelineTop,
                                 @NonNull ImageView tutorialLeftArrowImageView,
                                 @NonNull TextView tutorialPageTextView,
                                 @NonNull ImageView tutorialRightArrowImageView,
                                 @NonNull Guideline tutorialVerticalGuidelineLeft,
                                 @NonNull Guideline tutorialVerticalGuidelineRight,
                                 @NonNull VideoView tutorialVideoView,
                                 @NonNull ImageView tutorialXImageView) {
        this.rootView = rootView;
        this.tutorialExitTextView = tutorialExitTextView;
        // The three ImageViews arrive as arguments five, seven and eleven, with Guidelines and a
        // TextView between them. Swapping the left and right arrows would compile and put each
        // arrow in the other's field.
        this.tutorialLeftArrowImageView = tutorialLeftArrowImageView;
        this.tutorialPageTextView = tutorialPageTextView;
        this.tutorialRightArrowImageView = tutorialRightArrowImageView;
        this.tutorialVideoView = tutorialVideoView;
        this.tutorialXImageView = tutorialXImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored ConstraintLayout, the same object on each call.
        return rootView;
    }
}
