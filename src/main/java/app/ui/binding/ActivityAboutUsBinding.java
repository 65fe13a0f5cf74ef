package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_about_us.xml; every field is final and set only in the constructor.
 */
public final class ActivityAboutUsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView privacyPolicyTextView;
    @NonNull
    public final TextView termsOfUseTextView;
    @NonNull
    public final TextView versionTextView;

    /**
     * appNameTextView and logoImageView are taken but not stored, so they cannot be reached
     * through this binding. privacyPolicyTextView, termsOfUseTextView and versionTextView share a
     * type, so a swap among them still compiles.
     */
    public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView appNameTextView,
                                  @NonNull ImageButton backButton,
                                  @NonNull ImageView logoImageView,
                                  @NonNull TextView privacyPolicyTextView,
                                  @NonNull TextView termsOfUseTextView,
                                  @NonNull TextView versionTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsOfUseTextView = termsOfUseTextView;
        this.versionTextView = versionTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
