package app.ui;

import android.view.View;

import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.Rank;

import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the second place's challenge image on the ranking screen.
 * Opens a challenge for the rank when clicked, with clicks debounced.
 */
public final class SecondPlaceChallengeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The 500 ms window uses the shared ViewUtilsKt.lastTime, so any listener using it blocks
        // the others. The timestamp is updated even when rank is null.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Rank rank = this.rank;
            if (rank != null) {
                RankActivity.startChallenge(activity, rank);
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public SecondPlaceChallengeClickListener(long delayMillis, Rank rank, RankActivity activity) {
        this.rank = rank;
        this.activity = activity;
    }

    public final Rank rank;
    public final RankActivity activity;
}
