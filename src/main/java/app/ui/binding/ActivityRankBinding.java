package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_rank, the ranking screen. Besides its own views it holds one
 * nested LayoutRankUserItemBinding.
 */
public final class ActivityRankBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView firstChallengeImageView;
    @NonNull
    public final ImageView secondChallengeImageView;
    /**
     * statsPanel is a nested binding, not a view. Its views are reached through its own fields,
     * and the stored reference is the one passed in.
     */
    @NonNull
    public final LayoutRankUserItemBinding myRankLayout;
    @NonNull
    public final TextView stageTitleTextView;
    @NonNull
    public final TextView firstNameTextView;
    @NonNull
    public final TextView firstScoreTextView;
    @NonNull
    public final TextView secondNameTextView;
    @NonNull
    public final TextView secondScoreTextView;
    @NonNull
    public final TextView thirdNameTextView;
    @NonNull
    public final TextView thirdScoreTextView;
    @NonNull
    public final RecyclerView rankRecyclerView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView thirdChallengeImageView;
    @NonNull
    public final TextView footerText;

    /**
     * Twenty-six arguments, sixteen stored. The three badge Views, the trophy roots and trophy
     * images, and the info and streak icons are not kept. Name, level, rank, points, badge, streak
     * and goal are all TextViews, so a reordered call still compiles.
     */
    public ActivityRankBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageButton settingsButton,
                               @NonNull ImageView avatarImage,
                               @NonNull ImageView coverImage,
                               @NonNull View statBadgeView,
                               @NonNull View highRankBadgeView,
                               @NonNull View lowRankBadgeView,
                               @NonNull LayoutRankUserItemBinding statsPanel,
                               @NonNull FrameLayout trophyRoot,
                               @NonNull ImageView goldTrophyImage,
                               @NonNull ImageView silverTrophyImage,
                               @NonNull ImageView bronzeTrophyImage,
                               @NonNull TextView nameText,
                               @NonNull TextView levelText,
                               @NonNull ImageView infoIconImage,
                               @NonNull TextView rankText,
                               @NonNull TextView pointsText,
                               @NonNull ImageView streakIconImage,
                               @NonNull TextView badgeText,
                               @NonNull TextView streakText,
                               @NonNull TextView goalText,
                               @NonNull RecyclerView historyList,
                               @NonNull TextView dateText,
                               @NonNull ImageView chevronImage,
                               @NonNull TextView footerText,
                               @NonNull FrameLayout trophyOverlayRoot) {
        this.rootView = rootView;
        this.backButton = settingsButton;
        this.firstChallengeImageView = avatarImage;
        this.secondChallengeImageView = coverImage;
        this.myRankLayout = statsPanel;
        this.stageTitleTextView = nameText;
        this.firstNameTextView = levelText;
        this.firstScoreTextView = rankText;
        this.secondNameTextView = pointsText;
        this.secondScoreTextView = badgeText;
        this.thirdNameTextView = streakText;
        this.thirdScoreTextView = goalText;
        // historyList is the only RecyclerView on this screen.
        this.rankRecyclerView = historyList;
        this.dateText = dateText;
        this.thirdChallengeImageView = chevronImage;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_rank without a parent and looks up its views in the constructor's order; the
     * first one missing ends it with an exception naming that id. my_rank_layout is an included
     * layout_rank_user_item, bound as a LayoutRankUserItemBinding. The views this screen does not
     * use are not in the layout; null stands for them.
     */
    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_rank, null, false);
        int id;
        missingId: {
            ImageButton settingsButton = rootView.findViewById(id = R.id.back_button);
            if (settingsButton == null) break missingId;
            ImageView avatarImage = rootView.findViewById(id = R.id.first_challenge_image_view);
            if (avatarImage == null) break missingId;
            ImageView coverImage = rootView.findViewById(id = R.id.second_challenge_image_view);
            if (coverImage == null) break missingId;
            View statsPanel = rootView.findViewById(id = R.id.my_rank_layout);
            if (statsPanel == null) break missingId;
            TextView nameText = rootView.findViewById(id = R.id.stage_title_text_view);
            if (nameText == null) break missingId;
            TextView levelText = rootView.findViewById(id = R.id.first_name_text_view);
            if (levelText == null) break missingId;
            TextView rankText = rootView.findViewById(id = R.id.first_score_text_view);
            if (rankText == null) break missingId;
            TextView pointsText = rootView.findViewById(id = R.id.second_name_text_view);
            if (pointsText == null) break missingId;
            TextView badgeText = rootView.findViewById(id = R.id.second_score_text_view);
            if (badgeText == null) break missingId;
            TextView streakText = rootView.findViewById(id = R.id.third_name_text_view);
            if (streakText == null) break missingId;
            TextView goalText = rootView.findViewById(id = R.id.third_score_text_view);
            if (goalText == null) break missingId;
            RecyclerView historyList = rootView.findViewById(id = R.id.rank_recycler_view);
            if (historyList == null) break missingId;
            ImageView chevronImage = rootView.findViewById(id = R.id.third_challenge_image_view);
            if (chevronImage == null) break missingId;
            return new ActivityRankBinding((ConstraintLayout) rootView, settingsButton, avatarImage, coverImage,
                    null, null, null, LayoutRankUserItemBinding.bind(statsPanel), null, null, null, null, nameText,
                    levelText, null, rankText, pointsText, null, badgeText, streakText, goalText,
                    historyList, null, chevronImage, null, null);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
