package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout. footerLayout is a nested ConstraintLayout and is held as its own
 * field.
 */
public final class StatsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * headerImage is the only argument not stored. primaryButton and secondaryButton share the
     * MaterialButton type. titleText, subtitleText, labelText and valueText are all TextViews, so
     * swapping them compiles without complaint.
     */
    public StatsBinding(@NonNull LinearLayout rootView,
                        @NonNull MaterialButton primaryButton,
                        @NonNull TextView titleText,
                        @NonNull ImageView headerImage,
                        @NonNull TextView subtitleText,
                        @NonNull ImageView iconImage,
                        @NonNull RecyclerView itemList,
                        @NonNull MaterialButton secondaryButton,
                        @NonNull ImageView arrowImage,
                        @NonNull ConstraintLayout footerLayout,
                        @NonNull TextView labelText,
                        @NonNull TextView valueText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.secondaryButton = secondaryButton;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
