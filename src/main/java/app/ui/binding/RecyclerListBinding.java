package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Minimal list screen with a back button above a RecyclerView. All three arguments are stored.
 */
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView listView;

    public RecyclerListBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageButton backButton,
                               @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
