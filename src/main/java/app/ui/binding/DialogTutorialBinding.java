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
 * Binding for the video screen. videoView is its only VideoView and is exposed as a field.
 */
public final class DialogTutorialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView closeImage;

    /**
     * Eleven arguments; the four guidelines are not stored. thumbnailImage, playImage and
     * closeImage are all ImageViews, and titleText and subtitleText are both TextViews. Their
     * order must match the caller's.
     */
    public DialogTutorialBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView titleText,
                                 @NonNull Guideline headerTopGuideline,
                                 @NonNull Guideline headerHorizontalGuideline,
                                 @NonNull ImageView thumbnailImage,
                                 @NonNull TextView subtitleText,
                                 @NonNull ImageView playImage,
                                 @NonNull Guideline videoLeftGuideline,
                                 @NonNull Guideline videoRightGuideline,
                                 @NonNull VideoView videoView,
                                 @NonNull ImageView closeImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.playImage = playImage;
        this.videoView = videoView;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
