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
public final class ProgressDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Fifteen arguments, seven kept. imageView6, descriptionText and all six guidelines are not
     * held after construction.
     */
    public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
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
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        // contentLayout is the argument named placeholderLayout; there is no separate content
        // parameter.
        this.contentLayout = placeholderLayout;
        this.avatarImage = avatarImage;
        this.confirmButton = confirmButton;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
