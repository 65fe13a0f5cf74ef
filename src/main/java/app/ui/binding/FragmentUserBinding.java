/*
 * Exposes the user screen's views as public final fields. The constructor stores all nine
 * arguments unchanged, and getRoot returns the ConstraintLayout root. No lookup or inflation
 * happens here, so whoever builds the binding must find each view and put it in the argument
 * position of the field it is meant for.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_user.xml. editButton is a MaterialButton, not a plain Button.
 */
public final class FragmentUserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView aboutUsTextView;
    @NonNull
    public final ImageView avatarImageView;
    /**
     * Because the field is declared as MaterialButton, code that reads it can use MaterialButton
     * methods without a cast.
     */
    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final TextView feedbackTextView;
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final TextView loginOutTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView rankingTextView;

    /**
     * Every argument is stored. aboutUsTextView and the five TextViews that follow editButton are
     * checked by nothing but their position, so their order alone decides which text goes into
     * which view.
     */
    public FragmentUserBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView aboutUsTextView,
                               @NonNull ImageView avatarImageView,
                               @NonNull MaterialButton editButton,
                               @NonNull TextView feedbackTextView,
                               @NonNull TextView infoTextView,
                               @NonNull TextView loginOutTextView,
                               @NonNull TextView nameTextView,
                               @NonNull TextView rankingTextView) {
        // Each assignment is a plain copy with no validation. @NonNull is only an annotation, so a
        // null argument would be stored as is.
        this.rootView = rootView;
        this.aboutUsTextView = aboutUsTextView;
        this.avatarImageView = avatarImageView;
        this.editButton = editButton;
        this.feedbackTextView = feedbackTextView;
        this.infoTextView = infoTextView;
        this.loginOutTextView = loginOutTextView;
        this.nameTextView = nameTextView;
        this.rankingTextView = rankingTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root stored by the constructor, the same instance on each call.
        return rootView;
    }
}
