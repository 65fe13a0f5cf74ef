/*
 * Binds one ranking row from a view that is already inflated. bind searches the root for five
 * child views in a fixed order, stops at the first one that is missing, and throws with that
 * view's resource name. On success the binding keeps the root and four of the found views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_rank_user_item.
 * Binding for one ranking row. bind() looks up views in a root that is already inflated and does
 * not inflate one itself.
 */
public final class LayoutRankUserItemBinding implements ViewBinding {

    /**
     * This is the same view passed to bind, cast to LinearLayout and returned unchanged by
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView challengeImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView rankTextView;
    @NonNull
    public final TextView scoreTextView;

    /**
     * avatarImageView is accepted but not stored.
     */
    public LayoutRankUserItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView avatarImageView,
                                     @NonNull ImageView challengeImageView,
                                     @NonNull TextView nameTextView,
                                     @NonNull TextView rankTextView,
                                     @NonNull TextView scoreTextView) {
        this.rootView = rootView;
        this.challengeImageView = challengeImageView;
        this.nameTextView = nameTextView;
        this.rankTextView = rankTextView;
        this.scoreTextView = scoreTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankUserItemBinding bind(@NonNull View rootView) {
        int id = R.id.avatar_image_view;
        // Any missing view breaks out with its id for the error below
        missingId: {
            ImageView avatarImageView = rootView.findViewById(id);
            if (avatarImageView == null) {
                break missingId;
            }

            // Lookups run in the order avatar, challenge, name, rank, score, and id is reassigned
            // before each one; for example, if name_text_view is absent, id stays
            // R.id.name_text_view and rank and score are never searched.
            id = R.id.challenge_image_view;
            ImageView challengeImageView = rootView.findViewById(id);
            if (challengeImageView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.rank_text_view;
            TextView rankTextView = rootView.findViewById(id);
            if (rankTextView == null) {
                break missingId;
            }

            id = R.id.score_text_view;
            TextView scoreTextView = rootView.findViewById(id);
            if (scoreTextView == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast requires the row's root to
            // be a LinearLayout, otherwise ClassCastException.
            return new LayoutRankUserItemBinding((LinearLayout) rootView, avatarImageView,
                    challengeImageView, nameTextView, rankTextView, scoreTextView);
        }
        // Reached only through a break, so id is the first missing view's id and getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

}
