package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one list item; every field is final and set only in the constructor.
 */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    /**
     * descriptionText and thumbnailImage are taken but not stored, so they cannot be reached
     * through this binding. titleText, subtitleText and timeText share a type, so a swap among
     * them still compiles.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView descriptionText,
                           @NonNull ImageButton actionButton,
                           @NonNull ImageView thumbnailImage,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText,
                           @NonNull TextView timeText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
