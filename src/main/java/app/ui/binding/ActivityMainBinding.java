/*
 * Gives the workout screen's code typed, direct references to its views. The constructor receives
 * every view of the layout, copies the ones it keeps into final fields by parameter name and drops
 * the rest; getRoot returns the ConstraintLayout root. The fields include a CameraX PreviewView,
 * animated GifImageViews from the android-gif-drawable library, and two instances of the app's
 * HealthPointBarImageView. Nothing here draws, updates or looks up any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.meldetra.aiboxing.HealthPointBarImageView;

import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binding of the layout activity_main.xml (the workout screen). Every field
 * is final and set once.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * rootView and rootLayout are both ConstraintLayouts and are the first two parameters, so
     * swapping them compiles. getRoot uses rootView while rootLayout is a separate field, and
     * nothing here checks whether they are different views.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PreviewView cameraPreviewView;
    /**
     * This is a third ConstraintLayout, so the first, second and fifth parameters can receive each
     * other's views without a compile error.
     */
    @NonNull
    public final ConstraintLayout challengeStartLayout;
    @NonNull
    public final TextView comboCountTextView;
    @NonNull
    public final ImageView comboImageView;
    @NonNull
    public final HealthPointBarImageView healthPointBarImageView;
    @NonNull
    public final ImageView leftEvaluationResult;
    /**
     * GifImageView extends ImageView, so a GifImageView could also go into any ImageView slot, but
     * a plain ImageView cannot go here. The left and right step targets can still be exchanged
     * with each other.
     */
    @NonNull
    public final GifImageView leftStepBoxTarget;
    @NonNull
    public final TextView leftTimeDiffTextView;
    @NonNull
    public final ImageView mainBackImageView;
    /**
     * The two moving box images and the two column images are four more ImageViews. The fields are
     * declared in a different order from the parameters, which is harmless because every
     * assignment pairs names, not positions.
     */
    @NonNull
    public final ImageView mainLeftMovingBoxImageView;
    @NonNull
    public final ImageView mainRightMovingBoxImageView;
    @NonNull
    public final ImageView leftColumn;
    @NonNull
    public final ImageView rightColumn;
    /**
     * otherHealthPointBarImageView, otherLeftEvaluationResult and otherRightEvaluationResult have
     * the same types as their unprefixed partners, so each pair is told apart only by argument
     * position.
     */
    @NonNull
    public final HealthPointBarImageView otherHealthPointBarImageView;
    @NonNull
    public final ImageView otherLeftEvaluationResult;
    @NonNull
    public final ImageView otherRightEvaluationResult;
    @NonNull
    public final ImageView personImageView;
    @NonNull
    public final ImageView rightEvaluationResult;
    @NonNull
    public final GifImageView rightStepBoxTarget;
    @NonNull
    public final TextView rightTimeDiffTextView;
    @NonNull
    public final TextView scoreTextView;
    /**
     * The three star images are consecutive ImageView parameters, so whether star1, star2 and
     * star3 land in the matching fields depends entirely on call order.
     */
    @NonNull
    public final ImageView star1ImageView;
    @NonNull
    public final ImageView star2ImageView;
    @NonNull
    public final ImageView star3ImageView;
    @NonNull
    public final FrameLayout stepLayout;
    /**
     * timeTextView is one of ten TextView parameters, five of which are not kept (elapsed time and
     * the four movement texts). An unkept text passed in this position would end up in this field.
     */
    @NonNull
    public final TextView timeTextView;

    /**
     * Forty-four arguments, of which twenty-eight are stored. Runs of same-typed arguments compile
     * in any order: the evaluation-result ImageViews, the time-difference and score TextViews, and
     * the two HealthPointBarImageViews. A swap shows the wrong view without any error.
     * challengeImageView, starLayout and all guidelines are among those not kept.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull PreviewView cameraPreviewView,
                               @NonNull ImageView challengeImageView,
                               @NonNull ConstraintLayout challengeStartLayout,
                               @NonNull TextView comboCountTextView,
                               @NonNull ImageView comboImageView,
                               @NonNull TextView elapsedTimeTextView,
                               @NonNull HealthPointBarImageView healthPointBarImageView,
                               @NonNull FrameLayout healthPointBarTopView,
                               @NonNull Guideline healthPointGuideline,
                               @NonNull Guideline horizontalGuideline28,
                               @NonNull Guideline horizontalGuideline45,
                               @NonNull ImageView leftColumn,
                               @NonNull ImageView leftEvaluationResult,
                               @NonNull TextView leftMovementTextView,
                               @NonNull TextView leftMovementTimeTextView,
                               @NonNull GifImageView leftStepBoxTarget,
                               @NonNull TextView leftTimeDiffTextView,
                               @NonNull ImageView mainBackImageView,
                               @NonNull Guideline mainHorizontalGuideline95,
                               @NonNull ImageView mainLeftMovingBoxImageView,
                               @NonNull ImageView mainRightMovingBoxImageView,
                               @NonNull Guideline mainVerticalGuideline95,
                               @NonNull HealthPointBarImageView otherHealthPointBarImageView,
                               @NonNull ImageView otherLeftEvaluationResult,
                               @NonNull ImageView otherRightEvaluationResult,
                               @NonNull ImageView personImageView,
                               @NonNull ImageView rightColumn,
                               @NonNull ImageView rightEvaluationResult,
                               @NonNull TextView rightMovementTextView,
                               @NonNull TextView rightMovementTimeTextView,
                               @NonNull GifImageView rightStepBoxTarget,
                               @NonNull TextView rightTimeDiffTextView,
                               @NonNull TextView scoreTextView,
                               @NonNull ImageView star1ImageView,
                               @NonNull ImageView star2ImageView,
                               @NonNull ImageView star3ImageView,
                               @NonNull LinearLayout starLayout,
                               @NonNull FrameLayout stepLayout,
                               @NonNull TextView timeTextView,
                               @NonNull Guideline verticalGuideline05,
                               @NonNull Guideline verticalGuideline35,
                               @NonNull Guideline verticalGuideline65) {
        // A new kept view needs a parameter, a final field and an assignment here; without the
        // assignment, the final field is left unset and the class fails to compile.
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cameraPreviewView = cameraPreviewView;
        this.challengeStartLayout = challengeStartLayout;
        this.comboCountTextView = comboCountTextView;
        this.comboImageView = comboImageView;
        // The two health point bars share a type, so keep each one tied to its own argument.
        this.healthPointBarImageView = healthPointBarImageView;
        this.leftEvaluationResult = leftEvaluationResult;
        this.leftStepBoxTarget = leftStepBoxTarget;
        this.leftTimeDiffTextView = leftTimeDiffTextView;
        this.mainBackImageView = mainBackImageView;
        this.mainLeftMovingBoxImageView = mainLeftMovingBoxImageView;
        this.mainRightMovingBoxImageView = mainRightMovingBoxImageView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.otherHealthPointBarImageView = otherHealthPointBarImageView;
        this.otherLeftEvaluationResult = otherLeftEvaluationResult;
        this.otherRightEvaluationResult = otherRightEvaluationResult;
        this.personImageView = personImageView;
        this.rightEvaluationResult = rightEvaluationResult;
        this.rightStepBoxTarget = rightStepBoxTarget;
        this.rightTimeDiffTextView = rightTimeDiffTextView;
        this.scoreTextView = scoreTextView;
        this.star1ImageView = star1ImageView;
        this.star2ImageView = star2ImageView;
        this.star3ImageView = star3ImageView;
        // stepLayout, not healthPointBarTopView: both are FrameLayouts, so only
        // this assignment decides which one the field exposes.
        this.stepLayout = stepLayout;
        // The sixteen dropped arguments, including all eight guidelines, are read nowhere in this
        // class, so the binding keeps no reference to them after the constructor returns.
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first argument unchanged; no lookup or cast happens here.
        return rootView;
    }
}
