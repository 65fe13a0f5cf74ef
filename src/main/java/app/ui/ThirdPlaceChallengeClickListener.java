package app.ui;

import android.view.View;

import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.Rank;

import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as SecondPlaceChallengeClickListener: opens a challenge for the rank, debounced.
 * Set on the third place's challenge image on the ranking screen.
 */
public final class ThirdPlaceChallengeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The 500 ms window uses the shared ViewUtilsKt.lastTime. The timestamp is updated even
        // when rank is null.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Rank rank = this.rank;
            if (rank != null) {
                RankActivity.startChallenge(activity, rank);
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public ThirdPlaceChallengeClickListener(long delayMillis, Rank rank, RankActivity activity) {
        this.rank = rank;
        this.activity = activity;
    }

    public final Rank rank;
    public final RankActivity activity;
}
