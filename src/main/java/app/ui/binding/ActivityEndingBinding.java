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
     * backButton and nextButton share a type, so a reordered call still compiles but wires the
     * wrong view.
     */
    public ActivityEndingBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button backButton,
                                 @NonNull Button nextButton,
                                 @NonNull ImageView heroImage,
                                 @NonNull Button doneButton,
                                 @NonNull Guideline detailRightGuideline,
                                 @NonNull Guideline detailTopGuideline,
                                 @NonNull Guideline heroRightGuideline,
                                 @NonNull ImageView heroFrame,
                                 @NonNull ImageView startFrame,
                                 @NonNull TextView titleText,
                                 @NonNull ImageView descriptionCard,
                                 @NonNull TextView descriptionText,
                                 @NonNull ImageView footerFrame,
                                 @NonNull TextView durationText,
                                 @NonNull ImageView thumbnailImage,
                                 @NonNull ImageView thumbnailFrame,
                                 @NonNull TextView caloriesText,
                                 @NonNull Guideline featureTopGuideline,
                                 @NonNull Guideline footerRightGuideline,
                                 @NonNull Guideline startLeftGuideline,
                                 @NonNull Guideline startRightGuideline,
                                 @NonNull Guideline startTopGuideline,
                                 @NonNull Button actionButton,
                                 @NonNull ImageView backgroundImage,
                                 @NonNull TextView statusText) {
        this.rootView = rootView;
        this.againButton = backButton;
        this.backToHomeButton = nextButton;
        this.challengeResultImageView = heroImage;
        this.checkRankingButton = doneButton;
        this.endingNumGoodTextView = titleText;
        this.endingNumMissTextView = descriptionText;
        this.endingNumPerfectTextView = durationText;
        this.endingPlayGradeImageView = thumbnailImage;
        this.endingScoreTextView = caloriesText;
        this.shareButton = actionButton;
        this.thisRankingTextView = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of activity_ending in the constructor's order; the first one missing ends it
     * with an exception naming that id. The views the constructor does not keep are not in the
     * layout; null stands for them.
     */
    @NonNull
    public static ActivityEndingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            Button backButton = rootView.findViewById(id = R.id.again_button);
            if (backButton == null) break missingId;
            Button nextButton = rootView.findViewById(id = R.id.back_to_home_button);
            if (nextButton == null) break missingId;
            ImageView heroImage = rootView.findViewById(id = R.id.challenge_result_image_view);
            if (heroImage == null) break missingId;
            Button doneButton = rootView.findViewById(id = R.id.check_ranking_button);
            if (doneButton == null) break missingId;
            TextView titleText = rootView.findViewById(id = R.id.ending_num_good_text_view);
            if (titleText == null) break missingId;
            TextView descriptionText = rootView.findViewById(id = R.id.ending_num_miss_text_view);
            if (descriptionText == null) break missingId;
            TextView durationText = rootView.findViewById(id = R.id.ending_num_perfect_text_view);
            if (durationText == null) break missingId;
            ImageView thumbnailImage = rootView.findViewById(id = R.id.ending_play_grade_image_view);
            if (thumbnailImage == null) break missingId;
            TextView caloriesText = rootView.findViewById(id = R.id.ending_score_text_view);
            if (caloriesText == null) break missingId;
            Button actionButton = rootView.findViewById(id = R.id.share_button);
            if (actionButton == null) break missingId;
            TextView statusText = rootView.findViewById(id = R.id.this_ranking_text_view);
            if (statusText == null) break missingId;
            return new ActivityEndingBinding((ConstraintLayout) rootView, backButton, nextButton, heroImage,
                    doneButton, null, null, null, null, null, titleText, null, descriptionText, null,
                    durationText, thumbnailImage, null, caloriesText, null, null, null, null, null,
                    actionButton, null, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
