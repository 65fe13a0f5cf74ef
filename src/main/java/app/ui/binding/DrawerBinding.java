package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import c.d0.a;

public final class DrawerBinding implements a {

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
    public View a() {
        return rootView;
    }
}
