package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_home.xml. drawerLayout is the layout's root DrawerLayout, passed a second
 * time.
 */
public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * The two FrameLayouts are not stored. drawerLayout holds the fourth argument, not the first,
     * although both have the DrawerLayout type.
     */
    public ActivityHomeBinding(@NonNull DrawerLayout rootView,
                               @NonNull FrameLayout drawerChildLayout,
                               @NonNull FrameLayout drawerContentLayout,
                               @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
