package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Every constructor argument is stored, so the back button, action button, list and title are all
 * reachable.
 */
public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * backButton is an ImageButton and actionButton a Button, so those two cannot be swapped
     * without a compile error.
     */
    public ListScreenBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageButton backButton,
                             @NonNull Button actionButton,
                             @NonNull RecyclerView recyclerView,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
