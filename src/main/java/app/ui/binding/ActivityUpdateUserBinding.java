/*
 * Holds the update-user screen's views for direct field access: the root LinearLayout, the avatar
 * image, the nickname field and the toolbar. getRoot gives back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_update_user.xml; every argument is kept.
 */
public final class ActivityUpdateUserBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImageView;
    @NonNull
    public final EditText nicknameEditText;
    @NonNull
    public final Toolbar toolBar;

    /**
     * The four parameters all have different view types and none is a subtype of another. A caller
     * that passes them out of order therefore fails to compile instead of swapping views.
     */
    public ActivityUpdateUserBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView avatarImageView,
                                     @NonNull EditText nicknameEditText,
                                     @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.nicknameEditText = nicknameEditText;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that was passed in as rootView.
        return rootView;
    }
}
