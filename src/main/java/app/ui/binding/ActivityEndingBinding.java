/*
 * Maps the views of the activity_ending layout to typed fields. The static bind method looks each
 * required view up by id under the given root, leaves through a labelled break at the first one it
 * cannot find, and otherwise hands the found views, with nulls in the unkept slots, to the
 * constructor. getRoot then returns the same root view that bind cast. bind must be given a view
 * whose class is ConstraintLayout, since it casts the root before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_ending; every field is assigned once in the constructor and
 * never changes.
 */
public final class ActivityEndingBinding implements ViewBinding {

    /**
     * Returned by getRoot; when built through bind this is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button againButton;
    @NonNull
    public final Button backToHomeButton;
    @NonNull
    public final ImageView challengeResultImageView;
    @NonNull
    public final Button checkRankingButton;
    @NonNull
    public final TextView endingNumGoodTextView;
    @NonNull
    public final TextView endingNumMissTextView;
    @NonNull
    public final TextView endingNumPerfectTextView;
    @NonNull
    public final ImageView endingPlayGradeImageView;
    @NonNull
    public final TextView endingScoreTextView;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final TextView thisRankingTextView;

    /**
     * Twenty-six arguments, of which twelve are kept as fields. The guidelines, the frames, the
     * description card and the background image are accepted but not stored. Neighbours such as
     * againButton and backToHomeButton share a type, so a reordered call still compiles but wires the
     * wrong view.
     */
    public ActivityEndingBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button againButton,
                                 @NonNull Button backToHomeButton,
                                 @NonNull ImageView challengeResultImageView,
                                 @NonNull Button checkRankingButton,
                                 @NonNull Guideline detailRightGuideline,
                                 @NonNull Guideline detailTopGuideline,
                                 @NonNull Guideline heroRightGuideline,
                                 @NonNull ImageView heroFrame,
                                 @NonNull ImageView startFrame,
                                 @NonNull TextView endingNumGoodTextView,
                                 @NonNull ImageView descriptionCard,
                                 @NonNull TextView endingNumMissTextView,
                                 @NonNull ImageView footerFrame,
                                 @NonNull TextView endingNumPerfectTextView,
                                 @NonNull ImageView endingPlayGradeImageView,
                                 @NonNull ImageView thumbnailFrame,
                                 @NonNull TextView endingScoreTextView,
                                 @NonNull Guideline featureTopGuideline,
                                 @NonNull Guideline footerRightGuideline,
                                 @NonNull Guideline startLeftGuideline,
                                 @NonNull Guideline startRightGuideline,
                                 @NonNull Guideline startTopGuideline,
                                 @NonNull Button shareButton,
                                 @NonNull ImageView backgroundImage,
                                 @NonNull TextView thisRankingTextView) {
        // Only the parameters copied below can be reached afterwards. The androidx @NonNull marks
        // are not checked at run time, so the nulls bind passes for the unkept views cause no
        // failure here.
        this.rootView = rootView;
        this.againButton = againButton;
        this.backToHomeButton = backToHomeButton;
        this.challengeResultImageView = challengeResultImageView;
        this.checkRankingButton = checkRankingButton;
        this.endingNumGoodTextView = endingNumGoodTextView;
        this.endingNumMissTextView = endingNumMissTextView;
        this.endingNumPerfectTextView = endingNumPerfectTextView;
        this.endingPlayGradeImageView = endingPlayGradeImageView;
        this.endingScoreTextView = endingScoreTextView;
        this.shareButton = shareButton;
        this.thisRankingTextView = thisRankingTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same object on every call; no lookup is repeated.
        return rootView;
    }

    /**
     * Looks up the views of activity_ending in the constructor's order; the first one missing ends it
     * with an exception naming that id. The views the constructor does not keep are not in the
     * layout; null stands for them.
     */
    @NonNull
    public static ActivityEndingBinding bind(@NonNull View rootView) {
        // id is overwritten by each lookup, so after a break it still holds the id that failed.
        // For example, if again_button is found but back_to_home_button is not, id equals
        // R.id.back_to_home_button when control leaves the block.
        int id;
        // The labelled block lets any null check jump straight to the throw below. A full pass
        // returns from inside the block, so the lines after it run only after a break.
        missingId: {
            // The assignment to id sits inside the argument, so id is set before findViewById runs
            // and matches the view being looked for.
            Button againButton = rootView.findViewById(id = R.id.again_button);
            if (againButton == null) break missingId;
            Button backToHomeButton = rootView.findViewById(id = R.id.back_to_home_button);
            if (backToHomeButton == null) break missingId;
            ImageView challengeResultImageView = rootView.findViewById(id = R.id.challenge_result_image_view);
            if (challengeResultImageView == null) break missingId;
            Button checkRankingButton = rootView.findViewById(id = R.id.check_ranking_button);
            if (checkRankingButton == null) break missingId;
            TextView endingNumGoodTextView = rootView.findViewById(id = R.id.ending_num_good_text_view);
            if (endingNumGoodTextView == null) break missingId;
            TextView endingNumMissTextView = rootView.findViewById(id = R.id.ending_num_miss_text_view);
            if (endingNumMissTextView == null) break missingId;
            TextView endingNumPerfectTextView = rootView.findViewById(id = R.id.ending_num_perfect_text_view);
            if (endingNumPerfectTextView == null) break missingId;
            ImageView endingPlayGradeImageView = rootView.findViewById(id = R.id.ending_play_grade_image_view);
            if (endingPlayGradeImageView == null) break missingId;
            TextView endingScoreTextView = rootView.findViewById(id = R.id.ending_score_text_view);
            if (endingScoreTextView == null) break missingId;
            Button shareButton = rootView.findViewById(id = R.id.share_button);
            if (shareButton == null) break missingId;
            TextView thisRankingTextView = rootView.findViewById(id = R.id.this_ranking_text_view);
            if (thisRankingTextView == null) break missingId;
            // The arguments must keep the constructor's order. The five views with separate types
            // line up, but the adjacent Buttons and TextViews would still compile if swapped. A
            // root that is not a ConstraintLayout ends here with ClassCastException instead of the
            // missing-view error.
            return new ActivityEndingBinding((ConstraintLayout) rootView, againButton, backToHomeButton, challengeResultImageView,
                    checkRankingButton, null, null, null, null, null, endingNumGoodTextView, null, endingNumMissTextView, null,
                    endingNumPerfectTextView, endingPlayGradeImageView, null, endingScoreTextView, null, null, null, null, null,
                    shareButton, null, thisRankingTextView);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The binding is either complete or not returned at all; no partly filled object leaves
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
