package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * refreshLayout and recyclerView are separate fields, so the list is reached directly and not
 * through the refresh layout.
 */
public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * labelText is taken but not kept. It sits between iconImage and titleText, and with three
     * TextViews in a row, a shifted argument compiles but lands on the wrong field.
     */
    public RefreshListBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView iconImage,
                              @NonNull TextView labelText,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull Button actionButton,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
