/*
 * Serves as the Function0 that the activity's lazy binding calls once. It inflates the update-user
 * layout without a parent, then looks up the avatar, nickname and toolbar views in that order and
 * wraps them with the root LinearLayout in an ActivityUpdateUserBinding. The first view that is
 * not found stops the lookup with a NullPointerException naming its resource.
 */
package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityUpdateUserBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Inflates the update-user layout and binds its views. */
public final class UpdateUserBindingInflater extends Lambda<ActivityUpdateUserBinding> implements Function0<ActivityUpdateUserBinding> {
    public final AppCompatActivity activity;

    public UpdateUserBindingInflater(AppCompatActivity activity) {
        // Passing 0 to Lambda declares an arity of zero, which matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public ActivityUpdateUserBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // With a null parent and attachToRoot false, inflate returns the layout's own root, which
        // the binding then casts to LinearLayout.
        View view = layoutInflater.inflate(R.layout.activity_update_user, null, false);
        // missingId is moved forward before each lookup so that on failure it holds the ID that
        // was not found; for example, if the toolbar lookup returns null, it equals R.id.tool_bar.
        int missingId = R.id.avatar_image_view;
        ImageView avatarImageView = (ImageView) view.findViewById(R.id.avatar_image_view);
        if (avatarImageView != null) {
            missingId = R.id.nickname_edit_text;
            EditText nicknameEditText = (EditText) view.findViewById(R.id.nickname_edit_text);
            if (nicknameEditText != null) {
                missingId = R.id.tool_bar;
                Toolbar toolBar = (Toolbar) view.findViewById(R.id.tool_bar);
                if (toolBar != null) {
                    return new ActivityUpdateUserBinding((LinearLayout) view, avatarImageView, nicknameEditText, toolBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
