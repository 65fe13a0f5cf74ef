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

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView challengeImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView scoreText;

    /**
     * avatarImage is accepted but not stored.
     */
    public LayoutRankUserItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView avatarImage,
                                     @NonNull ImageView challengeImage,
                                     @NonNull TextView nameText,
                                     @NonNull TextView rankText,
                                     @NonNull TextView scoreText) {
        this.rootView = rootView;
        this.challengeImage = challengeImage;
        this.nameText = nameText;
        this.rankText = rankText;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout that contains all five ids checked below; otherwise this
     * method throws.
     */
    @NonNull
    public static LayoutRankUserItemBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order and stop at the first absent view. Only that view is
        // reported, even if later ones are also missing.
        int id = R.id.avatar_image_view;
        // Any missing view breaks out with its id for the error below
        missingId: {
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.challenge_image_view;
            ImageView challengeImage = rootView.findViewById(id);
            if (challengeImage == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rank_text_view;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.score_text_view;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            return new LayoutRankUserItemBinding((LinearLayout) rootView, avatarImage,
                    challengeImage, nameText, rankText, scoreText);
        }
        // Reached only after a break. getResourceName turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

}
