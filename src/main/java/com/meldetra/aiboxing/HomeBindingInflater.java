package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.ActivityHomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for HomeActivity's binding; it inflates activity_home and checks that both
 * required containers exist.
 */
public final class HomeBindingInflater extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    public HomeBindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Inflated without a parent; the root is attached later through setContentView.
        View view = layoutInflater.inflate(R.layout.activity_home, null, false);
        // Id reported when a required child view is missing
        int missingId = R.id.drawer_child_layout;
        FrameLayout drawerChildLayout = (FrameLayout) view.findViewById(R.id.drawer_child_layout);
        if (drawerChildLayout != null) {
            // missingId is updated before each lookup, so the exception names the first absent
            // container: the child layout first, then the content layout.
            missingId = R.id.drawer_content_layout;
            FrameLayout drawerContentLayout = (FrameLayout) view.findViewById(R.id.drawer_content_layout);
            if (drawerContentLayout != null) {
                // The layout root must be a DrawerLayout or this cast throws; it is passed both as
                // the binding root and as its drawerLayout field.
                DrawerLayout drawerLayout = (DrawerLayout) view;
                return new ActivityHomeBinding(drawerLayout, drawerChildLayout, drawerContentLayout, drawerLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
