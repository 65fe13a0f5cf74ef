/*
 * Lists ranked users, labelling each row with its position plus 4, so the first row shows 4. Each
 * row has a challenge button that passes that row's Rank to onChallenge. An empty rankList still
 * yields one row: getOrNull returns null for it, and the bind shows the placeholder name and score
 * with the button hidden.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.Rank;

import app.ui.BindingViewHolder;
import app.log.ViewUtilsKt;
import app.ui.binding.LayoutRankUserItemBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RankAdapter extends RecyclerView.Adapter {

    public RankAdapter(List<Rank> rankList, Function1<? super Rank, Unit> onChallenge) {
        Intrinsics.checkNotNullParameter(rankList, "rankList");
        Intrinsics.checkNotNullParameter(onChallenge, "onChallenge");
        this.onChallenge = (Function1<Rank, Unit>) onChallenge;
        this.rankList = rankList;
    }

    public final Function1<Rank, Unit> onChallenge;
    public List<Rank> rankList;

    @Override
    public int getItemCount() {
        // Returning 1 for an empty list keeps a single placeholder row visible, so
        // onBindViewHolder must cope with a position that has no Rank.
        return rankList.isEmpty() ? 1 : rankList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this.context)");
        View view = inflater.inflate(R.layout.layout_rank_user_item, parent, false /* attachToRoot */);

        // bind performs the view lookups for this layout.
        LayoutRankUserItemBinding binding = LayoutRankUserItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "parent.viewBinding(Layou\u2026UserItemBinding::inflate)");

        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getOrNull avoids an IndexOutOfBoundsException for the placeholder row of an empty list.
        Rank rank = CollectionsKt.getOrNull(rankList, position);
        LayoutRankUserItemBinding binding = (LayoutRankUserItemBinding) holder.binding;
        binding.rankTextView.setText(String.valueOf(position + 4));
        String userTitle = rank != null ? rank.getUserTitle() : null;
        // A null rank or a null title shows "no", and a null score shows the dash placeholder.
        binding.nameTextView.setText(userTitle != null ? userTitle : "no");
        String score = rank != null ? rank.getScore() : null;
        binding.scoreTextView.setText(score != null ? score : "\u2014\u2014\u2014\u2014");
        // The else branch hides the button because a recycled row may still show it from an
        // earlier rank.
        if (rank != null) {
            ImageView challengeImageView = binding.challengeImageView;
            Intrinsics.checkNotNullExpressionValue(challengeImageView, "challengeImageView");
            ViewUtilsKt.show(challengeImageView);
            View challengeView = binding.challengeImageView;
            Intrinsics.checkNotNullExpressionValue(challengeView, "challengeImageView");
            // The listener holds this Rank, so a tap passes the entry bound here.
            challengeView.setOnClickListener(new RankRowChallengeClickListener(500L, this, rank));
        } else {
            ImageView challengeImageView = binding.challengeImageView;
            Intrinsics.checkNotNullExpressionValue(challengeImageView, "challengeImageView");
            ViewUtilsKt.hide(challengeImageView);
        }
    }
}
