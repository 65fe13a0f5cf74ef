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

import com.meldetra.aiboxing.R;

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

    /**
     * Binds fragment_home: avatar, title, nickname, coins, recharge button, refresh layout and the
     * stage list. A missing view throws, naming its id.
     */
    @NonNull
    public static RefreshListBinding bind(@NonNull View root) {
        int[] ids = {R.id.avatar_image_view, R.id.title_text_view, R.id.nickname_text_view, R.id.coins_text_view,
                R.id.recharge_button, R.id.refresh_layout, R.id.stage_recycler_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new RefreshListBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (Button) views[4], (SwipeRefreshLayout) views[5],
                (RecyclerView) views[6]);
    }
}
