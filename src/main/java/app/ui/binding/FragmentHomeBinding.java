/*
 * Binds the home fragment's layout. bind takes a root that is already inflated and looks up seven
 * children by id in a fixed order. It fails with a NullPointerException that names the first
 * missing id. It then casts the root and children to their view types and passes them to the
 * constructor, which keeps the root and six children but drops the title TextView. getRoot returns
 * that LinearLayout root.
 */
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
 * Binding of fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImageView;
    @NonNull
    public final TextView nicknameTextView;
    @NonNull
    public final TextView coinsTextView;
    @NonNull
    public final Button rechargeButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView stageRecyclerView;

    /**
     * titleTextView is taken but not kept. It sits before nicknameTextView, and with three
     * TextViews in a row, a shifted argument compiles but lands on the wrong field.
     */
    public FragmentHomeBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView avatarImageView,
                               @NonNull TextView titleTextView,
                               @NonNull TextView nicknameTextView,
                               @NonNull TextView coinsTextView,
                               @NonNull Button rechargeButton,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull RecyclerView stageRecyclerView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.nicknameTextView = nicknameTextView;
        this.coinsTextView = coinsTextView;
        this.rechargeButton = rechargeButton;
        this.refreshLayout = refreshLayout;
        this.stageRecyclerView = stageRecyclerView;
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
    public static FragmentHomeBinding bind(@NonNull View root) {
        // The order of these ids must match the casts in the return below. Index 1 is the title,
        // which is passed on but not kept, and indexes 2 and 3 become nickname and coins.
        int[] ids = {R.id.avatar_image_view, R.id.title_text_view, R.id.nickname_text_view, R.id.coins_text_view,
                R.id.recharge_button, R.id.refresh_layout, R.id.stage_recycler_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // The loop stops at the first null, so only that id is reported even if later ones are
            // also absent. getResourceName turns the numeric id into its resource name for the
            // message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // If the layout root has another type, the LinearLayout cast throws ClassCastException.
        // Each child cast likewise fails when a view with the right id has the wrong class.
        return new FragmentHomeBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (Button) views[4], (SwipeRefreshLayout) views[5],
                (RecyclerView) views[6]);
    }
}
