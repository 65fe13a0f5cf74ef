package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * contentLayout is a nested LinearLayout under the ConstraintLayout root.
 */
public final class CoachBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView descriptionText;

    /**
     * The two content guidelines are the only arguments not kept. nameText, titleText and
     * descriptionText are all TextViews, and badgeImage and coverImage are adjacent ImageViews, so
     * type checks will not catch a swap.
     */
    public CoachBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ImageView avatarImage,
                        @NonNull TextView nameText,
                        @NonNull LinearLayout contentLayout,
                        @NonNull Guideline contentLeftGuideline,
                        @NonNull Guideline contentRightGuideline,
                        @NonNull ImageView iconImage,
                        @NonNull TextView titleText,
                        @NonNull ImageView badgeImage,
                        @NonNull ImageView coverImage,
                        @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
