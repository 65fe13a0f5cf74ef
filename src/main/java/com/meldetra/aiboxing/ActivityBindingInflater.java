package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ToolbarListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Inflates the update-user layout and binds its views. */
public final class ActivityBindingInflater extends Lambda<ToolbarListBinding> implements Function0<ToolbarListBinding> {
    public final AppCompatActivity activity;

    public ActivityBindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ToolbarListBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Inflated with no parent; the root is attached later by setContentView in
        // UpdateUserActivity.
        View view = layoutInflater.inflate(R.layout.activity_update_user, null, false);
        // missingId always holds the ID being checked, so the message names the first view not
        // found, in order: avatar, nickname, toolbar.
        int missingId = R.id.avatar_image_view;
        ImageView imageView = (ImageView) view.findViewById(R.id.avatar_image_view);
        if (imageView != null) {
            missingId = R.id.nickname_edit_text;
            EditText editText = (EditText) view.findViewById(R.id.nickname_edit_text);
            if (editText != null) {
                missingId = R.id.tool_bar;
                Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
                if (toolbar != null) {
                    // The layout's root element must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new ToolbarListBinding((LinearLayout) view, imageView, editText, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
