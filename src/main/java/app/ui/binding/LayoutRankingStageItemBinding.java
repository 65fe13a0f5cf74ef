package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_ranking_stage_item, one ranking stage row; all fields are final.
 */
public final class LayoutRankingStageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView maxScoreTextView;
    @NonNull
    public final TextView myRankTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ImageView stageImageView;

    /**
     * The two guidelines are accepted but not stored. maxScoreTextView, myRankTextView and
     * nameTextView are consecutive TextViews, so callers must keep their order.
     */
    public LayoutRankingStageItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull Guideline guidelineHorizontal50,
                                         @NonNull Guideline guidelineHorizontal97,
                                         @NonNull TextView maxScoreTextView,
                                         @NonNull TextView myRankTextView,
                                         @NonNull TextView nameTextView,
                                         @NonNull ImageView stageImageView) {
        this.rootView = rootView;
        this.maxScoreTextView = maxScoreTextView;
        this.myRankTextView = myRankTextView;
        this.nameTextView = nameTextView;
        this.stageImageView = stageImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
