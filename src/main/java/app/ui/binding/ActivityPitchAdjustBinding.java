package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog binding with a circular progress indicator and one confirm button.
 */
public final class ActivityPitchAdjustBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView pitchAdjustBackImageView;
    @NonNull
    public final ImageView pitchAdjustBarImageView;
    @NonNull
    public final ConstraintLayout pitchAdjustConstraintLayout;
    @NonNull
    public final ImageView pitchAdjustDirectionImageView;
    @NonNull
    public final Button pitchAdjustOpenTutorialButton;
    @NonNull
    public final CircularProgressIndicator pitchAdjustProgressCircular;

    /**
     * Fifteen arguments, seven kept. imageView6, descriptionText and all six guidelines are not
     * held after construction.
     */
    public ActivityPitchAdjustBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView backgroundImage,
                                      @NonNull ImageView iconImage,
                                      @NonNull ImageView imageView6,
                                      @NonNull ConstraintLayout placeholderLayout,
                                      @NonNull ImageView avatarImage,
                                      @NonNull TextView descriptionText,
                                      @NonNull Guideline guideline,
                                      @NonNull Guideline statsTopGuideline,
                                      @NonNull Button confirmButton,
                                      @NonNull CircularProgressIndicator progressIndicator,
                                      @NonNull Guideline tabHeaderHeightGuideline,
                                      @NonNull Guideline healthBarHorizontalLeftGuideline,
                                      @NonNull Guideline healthBarHorizontalRightGuideline,
                                      @NonNull Guideline healthBarVerticalLeftGuideline) {
        this.rootView = rootView;
        this.pitchAdjustBackImageView = backgroundImage;
        this.pitchAdjustBarImageView = iconImage;
        // pitchAdjustConstraintLayout is the argument named placeholderLayout; there is no separate content
        // parameter.
        this.pitchAdjustConstraintLayout = placeholderLayout;
        this.pitchAdjustDirectionImageView = avatarImage;
        this.pitchAdjustOpenTutorialButton = confirmButton;
        this.pitchAdjustProgressCircular = progressIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
