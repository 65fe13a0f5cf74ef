package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Toolbar screen with a logo and a search field; every argument is kept.
 */
public final class ToolbarListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each argument has a different type, so a reordered call fails to compile instead of mixing
     * up views.
     */
    public ToolbarListBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView logoImage,
                              @NonNull EditText searchField,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.searchField = searchField;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
