/*
 * Lists ranking stages with a banner, title, best score and the user's rank, and reports a row tap
 * to onStageClick. onCreateViewHolder builds LayoutRankingStageItemBinding by checking each view
 * id in turn. onBindViewHolder fills it from the stage at that position and installs a
 * RankStageClickListener. onStageClick may stay null: the listener then skips the callback but
 * still starts the 500 ms throttle window.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.RankStage;
import com.bumptech.glide.Glide;

import app.ui.BindingViewHolder;
import app.ui.binding.LayoutRankingStageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RankStageAdapter extends RecyclerView.Adapter {

    public RankStageAdapter(List<RankStage> rankStageList) {
        Intrinsics.checkNotNullParameter(rankStageList, "rankStageList");
        this.stages = rankStageList;
    }

    /**
     * Read by index on each bind, and getItemCount returns its size.
     */
    public List<RankStage> stages;
    /**
     * Receives the tapped stage; it is read at click time, so assigning it after binding still
     * takes effect.
     */
    public Function1<? super RankStage, Unit> onStageClick;

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this.context)");
        View view = inflater.inflate(R.layout.layout_ranking_stage_item, parent, false /* attachToRoot */);

        // missingId follows the view being looked up, so the exception below names the first of
        // the six ids missing from the layout.
        int missingId = R.id.guideline_horizontal_50;
        Guideline guidelineHorizontal50 = (Guideline) view.findViewById(R.id.guideline_horizontal_50);
        if (guidelineHorizontal50 != null) {
            missingId = R.id.guideline_horizontal_97;
            Guideline guidelineHorizontal97 = (Guideline) view.findViewById(R.id.guideline_horizontal_97);
            if (guidelineHorizontal97 != null) {
                missingId = R.id.max_score_text_view;
                TextView maxScoreTextView = (TextView) view.findViewById(R.id.max_score_text_view);
                if (maxScoreTextView != null) {
                    missingId = R.id.my_rank_text_view;
                    TextView myRankTextView = (TextView) view.findViewById(R.id.my_rank_text_view);
                    if (myRankTextView != null) {
                        missingId = R.id.name_text_view;
                        TextView nameTextView = (TextView) view.findViewById(R.id.name_text_view);
                        if (nameTextView != null) {
                            missingId = R.id.stage_image_view;
                            ImageView stageImageView = (ImageView) view.findViewById(R.id.stage_image_view);
                            if (stageImageView != null) {
                                // The view arguments must follow the binding's parameter order,
                                // and the root cast requires a ConstraintLayout root.
                                LayoutRankingStageItemBinding binding = new LayoutRankingStageItemBinding((ConstraintLayout) view, guidelineHorizontal50,
                                    guidelineHorizontal97, maxScoreTextView, myRankTextView, nameTextView, stageImageView);
                                Intrinsics.checkNotNullExpressionValue(binding, "parent.viewBinding(Layou\u2026tageItemBinding::inflate)");

                                return new BindingViewHolder<>(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        RankStage stage = stages.get(position);
        LayoutRankingStageItemBinding binding = (LayoutRankingStageItemBinding) holder.binding;

        // stage_banner_1 is shown while the picture loads.
        Glide.with(holder.itemView.getContext())
            .load(stage.getBackgroundPictureUrl())
            .placeholder(R.drawable.stage_banner_1)
            .into(binding.stageImageView);
        binding.nameTextView.setText(stage.getStageTitle());
        String maxScore = stage.getMaxScore();
        // A null maxScore or userRank is passed as an empty string, so the format still fills its
        // placeholder and the label shows no value.
        binding.maxScoreTextView.setText(holder.itemView.getContext()
            .getString(R.string.mac_score, maxScore != null ? maxScore : ""));
        String userRank = stage.getUserRank();
        binding.myRankTextView.setText(holder.itemView.getContext()
            .getString(R.string.my_ranking, userRank != null ? userRank : ""));

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The listener captures this stage object rather than the position, so a tap reports the
        // stage bound here.
        itemView.setOnClickListener(new RankStageClickListener(500L, this, stage));
    }
}
