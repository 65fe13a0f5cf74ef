package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Result dialog binding; all fields are final.
 */
public final class ResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconImage;

    /**
     * The two guidelines are accepted but not stored. titleText, subtitleText and valueText are
     * consecutive TextViews, so callers must keep their order.
     */
    public ResultBinding(@NonNull ConstraintLayout rootView,
                         @NonNull Guideline dialogRightGuideline,
                         @NonNull Guideline dialogTopGuideline,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull TextView valueText,
                         @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
