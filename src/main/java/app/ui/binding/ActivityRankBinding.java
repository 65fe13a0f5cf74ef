/*
 * Connects the ranking screen's layout to typed fields. inflate inflates activity_rank, finds each
 * required view by id, wraps the included row with LayoutRankUserItemBinding.bind, and passes
 * everything to the constructor, which keeps sixteen references. If any required lookup returns
 * null, control leaves the labeled block and the method throws instead of building a binding.
 * getRoot returns the ConstraintLayout root.
 */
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

    /**
     * The inflated layout's top view, cast in inflate; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backButton;
    /**
     * The first, second and third challenge images are three ImageViews. inflate fills each from
     * its own id, but a direct constructor call can reorder them without a compile error.
     */
    @NonNull
    public final ImageView firstChallengeImageView;
    @NonNull
    public final ImageView secondChallengeImageView;
    /**
     * myRankLayout is a nested binding, not a view. Its views are reached through its own fields,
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
    /**
     * Typed as RecyclerView, so the matching lookup in inflate must find a RecyclerView (or a
     * subclass), or its assignment fails with ClassCastException.
     */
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
     * images, and the info and streak icons are not kept. The title, name and score views are all
     * TextViews, so a reordered call still compiles.
     */
    public ActivityRankBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageButton backButton,
                               @NonNull ImageView firstChallengeImageView,
                               @NonNull ImageView secondChallengeImageView,
                               @NonNull View statBadgeView,
                               @NonNull View highRankBadgeView,
                               @NonNull View lowRankBadgeView,
                               @NonNull LayoutRankUserItemBinding myRankLayout,
                               @NonNull FrameLayout trophyRoot,
                               @NonNull ImageView goldTrophyImage,
                               @NonNull ImageView silverTrophyImage,
                               @NonNull ImageView bronzeTrophyImage,
                               @NonNull TextView stageTitleTextView,
                               @NonNull TextView firstNameTextView,
                               @NonNull ImageView infoIconImage,
                               @NonNull TextView firstScoreTextView,
                               @NonNull TextView secondNameTextView,
                               @NonNull ImageView streakIconImage,
                               @NonNull TextView secondScoreTextView,
                               @NonNull TextView thirdNameTextView,
                               @NonNull TextView thirdScoreTextView,
                               @NonNull RecyclerView rankRecyclerView,
                               @NonNull TextView dateText,
                               @NonNull ImageView thirdChallengeImageView,
                               @NonNull TextView footerText,
                               @NonNull FrameLayout trophyOverlayRoot) {
        // Each stored field comes from the parameter of the same name. The ten unused arguments
        // are not read at all, so the nulls inflate passes for them never reach a field.
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstChallengeImageView = firstChallengeImageView;
        this.secondChallengeImageView = secondChallengeImageView;
        this.myRankLayout = myRankLayout;
        this.stageTitleTextView = stageTitleTextView;
        this.firstNameTextView = firstNameTextView;
        this.firstScoreTextView = firstScoreTextView;
        this.secondNameTextView = secondNameTextView;
        this.secondScoreTextView = secondScoreTextView;
        this.thirdNameTextView = thirdNameTextView;
        this.thirdScoreTextView = thirdScoreTextView;
        // rankRecyclerView is the only RecyclerView on this screen.
        this.rankRecyclerView = rankRecyclerView;
        this.dateText = dateText;
        this.thirdChallengeImageView = thirdChallengeImageView;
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
        // With a null parent and attachToRoot false, the layout's top view comes back unattached,
        // and the caller decides where it goes.
        View rootView = inflater.inflate(R.layout.activity_rank, null, false);
        // id is assigned inside every findViewById call, so after a break it holds the id of the
        // lookup that just failed. Because the block's first statement assigns it, Java treats it
        // as definitely assigned after the block.
        int id;
        // Each null check breaks out past the return, so only a run in which all thirteen lookups
        // succeed reaches the constructor.
        missingId: {
            ImageButton backButton = rootView.findViewById(id = R.id.back_button);
            if (backButton == null) break missingId;
            ImageView firstChallengeImageView = rootView.findViewById(id = R.id.first_challenge_image_view);
            if (firstChallengeImageView == null) break missingId;
            ImageView secondChallengeImageView = rootView.findViewById(id = R.id.second_challenge_image_view);
            if (secondChallengeImageView == null) break missingId;
            // Looked up as a plain View; it is turned into a binding only at the constructor call,
            // after every other check has passed.
            View myRankLayout = rootView.findViewById(id = R.id.my_rank_layout);
            if (myRankLayout == null) break missingId;
            TextView stageTitleTextView = rootView.findViewById(id = R.id.stage_title_text_view);
            if (stageTitleTextView == null) break missingId;
            TextView firstNameTextView = rootView.findViewById(id = R.id.first_name_text_view);
            if (firstNameTextView == null) break missingId;
            TextView firstScoreTextView = rootView.findViewById(id = R.id.first_score_text_view);
            if (firstScoreTextView == null) break missingId;
            TextView secondNameTextView = rootView.findViewById(id = R.id.second_name_text_view);
            if (secondNameTextView == null) break missingId;
            TextView secondScoreTextView = rootView.findViewById(id = R.id.second_score_text_view);
            if (secondScoreTextView == null) break missingId;
            TextView thirdNameTextView = rootView.findViewById(id = R.id.third_name_text_view);
            if (thirdNameTextView == null) break missingId;
            TextView thirdScoreTextView = rootView.findViewById(id = R.id.third_score_text_view);
            if (thirdScoreTextView == null) break missingId;
            RecyclerView rankRecyclerView = rootView.findViewById(id = R.id.rank_recycler_view);
            if (rankRecyclerView == null) break missingId;
            ImageView thirdChallengeImageView = rootView.findViewById(id = R.id.third_challenge_image_view);
            if (thirdChallengeImageView == null) break missingId;
            // The cast assumes the layout's root is a ConstraintLayout, otherwise a
            // ClassCastException is thrown here. Arguments are positional: for example, the three
            // nulls after secondChallengeImageView fill the three badge slots, and the four nulls
            // after the nested binding fill trophyRoot and the three trophy images.
            return new ActivityRankBinding((ConstraintLayout) rootView, backButton, firstChallengeImageView, secondChallengeImageView,
                    null, null, null, LayoutRankUserItemBinding.bind(myRankLayout), null, null, null, null, stageTitleTextView,
                    firstNameTextView, null, firstScoreTextView, secondNameTextView, null, secondScoreTextView, thirdNameTextView, thirdScoreTextView,
                    rankRecyclerView, null, thirdChallengeImageView, null, null);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view exactly, for example first_name_text_view when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch it; a missing view
        // ends inflation at once.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
