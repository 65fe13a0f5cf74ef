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

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ConstraintLayout challengeStartLayout;
    @NonNull
    public final TextView comboCountTextView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final HealthPointBarImageView healthBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final GifImageView gifImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconTopLeft;
    @NonNull
    public final ImageView mainLeftMovingBoxImageView;
    @NonNull
    public final ImageView mainRightMovingBoxImageView;
    @NonNull
    public final ImageView leftGuideView;
    @NonNull
    public final ImageView rightGuideView;
    @NonNull
    public final HealthPointBarImageView enemyHealthBar;
    @NonNull
    public final ImageView badgeOne;
    @NonNull
    public final ImageView badgeTwo;
    @NonNull
    public final ImageView badgeThree;
    @NonNull
    public final ImageView badgeFour;
    @NonNull
    public final GifImageView gifOverlay;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView ribbonImage;
    @NonNull
    public final ImageView crownImage;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView timeTextView;

    /**
     * Forty-four arguments, of which twenty-eight are stored. Runs of same-typed arguments compile
     * in any order: the four badge ImageViews, the timer and score TextViews, and the two
     * HealthPointBarImageViews. A swap shows the wrong view without any error. cameraCover,
     * statsRow and all guidelines are among those not kept.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout overlayLayout,
                               @NonNull PreviewView cameraPreview,
                               @NonNull ImageView cameraCover,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull TextView titleText,
                               @NonNull ImageView avatarImage,
                               @NonNull TextView gifLabelText,
                               @NonNull HealthPointBarImageView healthBar,
                               @NonNull FrameLayout imageContainer,
                               @NonNull Guideline controlTopGuideline,
                               @NonNull Guideline featureTopGuideline,
                               @NonNull Guideline gifLeftGuideline,
                               @NonNull ImageView iconTarget,
                               @NonNull ImageView iconImage,
                               @NonNull TextView textView2,
                               @NonNull TextView gifTitleText,
                               @NonNull GifImageView gifImage,
                               @NonNull TextView labelText,
                               @NonNull ImageView iconTopLeft,
                               @NonNull Guideline footerTopGuideline,
                               @NonNull ImageView iconLeft,
                               @NonNull ImageView iconRight,
                               @NonNull Guideline statsTopGuideline,
                               @NonNull HealthPointBarImageView enemyHealthBar,
                               @NonNull ImageView badgeOne,
                               @NonNull ImageView badgeTwo,
                               @NonNull ImageView badgeThree,
                               @NonNull ImageView mirrorIcon,
                               @NonNull ImageView badgeFour,
                               @NonNull TextView cellIndicatorText,
                               @NonNull TextView mirrorLabelText,
                               @NonNull GifImageView gifOverlay,
                               @NonNull TextView timerText,
                               @NonNull TextView scoreText,
                               @NonNull ImageView ribbonImage,
                               @NonNull ImageView crownImage,
                               @NonNull ImageView starImage,
                               @NonNull LinearLayout statsRow,
                               @NonNull FrameLayout countContainer,
                               @NonNull TextView countText,
                               @NonNull Guideline countLeftGuideline,
                               @NonNull Guideline countRightGuideline,
                               @NonNull Guideline countTopGuideline) {
        this.rootView = rootView;
        this.overlayLayout = overlayLayout;
        this.cameraPreview = cameraPreview;
        this.challengeStartLayout = contentLayout;
        this.comboCountTextView = titleText;
        this.avatarImage = avatarImage;
        // healthBar and enemyHealthBar share a type, so keep each one tied to its own argument.
        this.healthBar = healthBar;
        this.iconImage = iconImage;
        this.gifImage = gifImage;
        this.labelText = labelText;
        this.iconTopLeft = iconTopLeft;
        this.mainLeftMovingBoxImageView = iconLeft;
        this.mainRightMovingBoxImageView = iconRight;
        this.leftGuideView = iconTarget;
        this.rightGuideView = mirrorIcon;
        this.enemyHealthBar = enemyHealthBar;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.badgeThree = badgeThree;
        this.badgeFour = badgeFour;
        this.gifOverlay = gifOverlay;
        this.timerText = timerText;
        this.scoreText = scoreText;
        this.ribbonImage = ribbonImage;
        this.crownImage = crownImage;
        this.starImage = starImage;
        // frameContainer holds countContainer, not imageContainer. Both are FrameLayouts, so only
        // this assignment decides which one the field exposes.
        this.frameContainer = countContainer;
        this.timeTextView = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
