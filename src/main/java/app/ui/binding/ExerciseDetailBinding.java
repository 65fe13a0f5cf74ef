package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the exercise detail screen; every field is assigned once in the constructor and
 * never changes.
 */
public final class ExerciseDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView caloriesText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView statusText;

    /**
     * Twenty-six arguments, of which twelve are kept as fields. The guidelines, the frames, the
     * description card and the background image are accepted but not stored. Neighbours such as
     * backButton and nextButton share a type, so a reordered call still compiles but wires the
     * wrong view.
     */
    public ExerciseDetailBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button backButton,
                                 @NonNull Button nextButton,
                                 @NonNull ImageView heroImage,
                                 @NonNull Button doneButton,
                                 @NonNull Guideline detailRightGuideline,
                                 @NonNull Guideline detailTopGuideline,
                                 @NonNull Guideline heroRightGuideline,
                                 @NonNull ImageView heroFrame,
                                 @NonNull ImageView startFrame,
                                 @NonNull TextView titleText,
                                 @NonNull ImageView descriptionCard,
                                 @NonNull TextView descriptionText,
                                 @NonNull ImageView footerFrame,
                                 @NonNull TextView durationText,
                                 @NonNull ImageView thumbnailImage,
                                 @NonNull ImageView thumbnailFrame,
                                 @NonNull TextView caloriesText,
                                 @NonNull Guideline featureTopGuideline,
                                 @NonNull Guideline footerRightGuideline,
                                 @NonNull Guideline startLeftGuideline,
                                 @NonNull Guideline startRightGuideline,
                                 @NonNull Guideline startTopGuideline,
                                 @NonNull Button actionButton,
                                 @NonNull ImageView backgroundImage,
                                 @NonNull TextView statusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.heroImage = heroImage;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.thumbnailImage = thumbnailImage;
        this.caloriesText = caloriesText;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
