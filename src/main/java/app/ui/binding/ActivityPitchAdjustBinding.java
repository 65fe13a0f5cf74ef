/*
 * Keeps typed references to the tilt-check screen's views. The constructor takes every view of the
 * layout and keeps the root, three images, an inner ConstraintLayout, a button and a progress
 * ring. getRoot returns the ConstraintLayout root. No view is read, changed or looked up here;
 * callers receive the references exactly as passed.
 */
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
 * Binding of the layout activity_pitch_adjust.xml (the tilt check before a workout).
 */
public final class ActivityPitchAdjustBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The back, bar and direction images are ImageViews, like the unkept pitchAdjustBgImageView,
     * so an ordering slip among the ImageView parameters still compiles and silently binds the
     * wrong image.
     */
    @NonNull
    public final ImageView pitchAdjustBackImageView;
    @NonNull
    public final ImageView pitchAdjustBarImageView;
    /**
     * Shares the ConstraintLayout type with rootView, so exchanging the first and fifth arguments
     * compiles and changes which view each field names.
     */
    @NonNull
    public final ConstraintLayout pitchAdjustConstraintLayout;
    @NonNull
    public final ImageView pitchAdjustDirectionImageView;
    @NonNull
    public final Button pitchAdjustOpenTutorialButton;
    /**
     * The only argument of the Material Components CircularProgressIndicator type, so its slot
     * cannot be filled with another view by mistake.
     */
    @NonNull
    public final CircularProgressIndicator pitchAdjustProgressCircular;

    /**
     * Fifteen arguments, seven kept. pitchAdjustBgImageView, pitchAdjustGuideTextView and all six
     * guidelines are not held after construction.
     */
    public ActivityPitchAdjustBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView pitchAdjustBackImageView,
                                      @NonNull ImageView pitchAdjustBarImageView,
                                      @NonNull ImageView pitchAdjustBgImageView,
                                      @NonNull ConstraintLayout pitchAdjustConstraintLayout,
                                      @NonNull ImageView pitchAdjustDirectionImageView,
                                      @NonNull TextView pitchAdjustGuideTextView,
                                      @NonNull Guideline pitchAdjustHorizontalGuideline08,
                                      @NonNull Guideline pitchAdjustHorizontalGuideline20,
                                      @NonNull Button pitchAdjustOpenTutorialButton,
                                      @NonNull CircularProgressIndicator pitchAdjustProgressCircular,
                                      @NonNull Guideline pitchAdjustVerticalGuideline05,
                                      @NonNull Guideline pitchAdjustVerticalGuideline1,
                                      @NonNull Guideline pitchAdjustVerticalGuideline2,
                                      @NonNull Guideline pitchAdjustVerticalGuideline95) {
        // The unkept arguments are simply dropped and read nowhere, so the binding holds no
        // reference to them after construction.
        this.rootView = rootView;
        this.pitchAdjustBackImageView = pitchAdjustBackImageView;
        this.pitchAdjustBarImageView = pitchAdjustBarImageView;
        // pitchAdjustConstraintLayout is the root again (the inflater passes it twice); there is no
        // separate content parameter.
        this.pitchAdjustConstraintLayout = pitchAdjustConstraintLayout;
        this.pitchAdjustDirectionImageView = pitchAdjustDirectionImageView;
        this.pitchAdjustOpenTutorialButton = pitchAdjustOpenTutorialButton;
        this.pitchAdjustProgressCircular = pitchAdjustProgressCircular;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
