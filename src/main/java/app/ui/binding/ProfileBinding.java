package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Profile screen binding. Besides its own views it holds one nested RankItemBinding.
 */
public final class ProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    /**
     * statsPanel is a nested binding, not a view. Its views are reached through its own fields,
     * and the stored reference is the one passed in.
     */
    @NonNull
    public final RankItemBinding statsPanel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView streakText;
    @NonNull
    public final TextView goalText;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView chevronImage;
    @NonNull
    public final TextView footerText;

    /**
     * Twenty-six arguments, sixteen stored. The three badge Views, the trophy roots and trophy
     * images, and the info and streak icons are not kept. Name, level, rank, points, badge, streak
     * and goal are all TextViews, so a reordered call still compiles.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ImageButton settingsButton,
                          @NonNull ImageView avatarImage,
                          @NonNull ImageView coverImage,
                          @NonNull View statBadgeView,
                          @NonNull View highRankBadgeView,
                          @NonNull View lowRankBadgeView,
                          @NonNull RankItemBinding statsPanel,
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
        this.settingsButton = settingsButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.statsPanel = statsPanel;
        this.nameText = nameText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.pointsText = pointsText;
        this.badgeText = badgeText;
        this.streakText = streakText;
        this.goalText = goalText;
        // historyList is the only RecyclerView on this screen.
        this.historyList = historyList;
        this.dateText = dateText;
        this.chevronImage = chevronImage;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
