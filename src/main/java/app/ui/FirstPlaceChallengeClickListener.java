package app.ui;

import android.view.View;

import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.Rank;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the first place's challenge image on the ranking screen.
 * Starts a challenge for the rank, using the shared 500 ms debounce.
 */
public final class FirstPlaceChallengeClickListener implements View.OnClickListener {

    // 可点击的排名
    public final Rank rank;

    // 活动实例
    public final RankActivity activity;


    @Override
    public final void onClick(View view) {
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Rank rank = this.rank;
            // A null rank does nothing, but lastTime is still updated, so it uses up the window.
            if (rank != null) {
                RankActivity.startChallenge(this.activity, rank);
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();

        }
    }

    public FirstPlaceChallengeClickListener(long delayMillis, Rank rank, RankActivity activity) {
        this.rank = rank;
        this.activity = activity;

    }
}
