/*
 * Holds one stage item's views as public final fields. The constructor takes eleven views, keeps
 * the root and eight children, and drops the two Guidelines; getRoot returns the ConstraintLayout
 * root. The class does no lookup, so its caller must resolve every view and pass them in the exact
 * argument order.
 */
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
 * Binding of layout_stage_item.xml.
 */
public final class LayoutStageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView checkImageView;
    @NonNull
    public final TextView checkTextView;
    /**
     * A LinearLayout container rather than a single view. This class never touches its children,
     * so anything inside it has to be reached through this field.
     */
    @NonNull
    public final LinearLayout difficultyLayout;
    @NonNull
    public final ImageView lockImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ImageView playImageView;
    @NonNull
    public final ImageView stageImageView;
    @NonNull
    public final TextView timeLengthTextView;

    /**
     * The two guidelines are the only arguments not kept. checkTextView, nameTextView and
     * timeLengthTextView are TextViews, playImageView and stageImageView adjacent ImageViews, so
     * type checks will not catch a swap.
     */
    public LayoutStageItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView checkImageView,
                                  @NonNull TextView checkTextView,
                                  @NonNull LinearLayout difficultyLayout,
                                  @NonNull Guideline guidelineHorizontal50,
                                  @NonNull Guideline guidelineHorizontal97,
                                  @NonNull ImageView lockImageView,
                                  @NonNull TextView nameTextView,
                                  @NonNull ImageView playImageView,
                                  @NonNull ImageView stageImageView,
                                  @NonNull TextView timeLengthTextView) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
        this.checkTextView = checkTextView;
        // difficultyLayout is followed by the two unused Guidelines, so lockImageView is the
        // seventh argument, not the fifth.
        this.difficultyLayout = difficultyLayout;
        this.lockImageView = lockImageView;
        this.nameTextView = nameTextView;
        this.playImageView = playImageView;
        this.stageImageView = stageImageView;
        this.timeLengthTextView = timeLengthTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, the same instance on every call.
        return rootView;
    }
}
