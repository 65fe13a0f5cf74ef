package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Membership card binding. actionButton is a MaterialButton, not a plain Button.
 */
public final class MembershipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView featureOneText;
    @NonNull
    public final TextView featureTwoText;
    @NonNull
    public final TextView footerText;

    /**
     * Every argument is stored. The title and the five TextViews that follow actionButton are
     * checked by nothing but their position, so their order alone decides which text goes into
     * which view.
     */
    public MembershipBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView titleText,
                             @NonNull ImageView iconImage,
                             @NonNull MaterialButton actionButton,
                             @NonNull TextView priceText,
                             @NonNull TextView periodText,
                             @NonNull TextView featureOneText,
                             @NonNull TextView featureTwoText,
                             @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.periodText = periodText;
        this.featureOneText = featureOneText;
        this.featureTwoText = featureTwoText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
