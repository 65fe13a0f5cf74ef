package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerContent;

    /**
     * navView and endView are not stored. drawerContent holds the fourth argument, not the first,
     * although both have the DrawerLayout type.
     */
    public DrawerBinding(@NonNull DrawerLayout rootView,
                         @NonNull FrameLayout navView,
                         @NonNull FrameLayout endView,
                         @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.drawerContent = drawerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
