/*
 * Passes the Rank captured at bind time to the adapter's onChallenge on a tap. Taps within 500 ms
 * of the last accepted one are ignored, using the ViewUtilsKt.lastTime timestamp that the other
 * row listeners share.
 */
package app.ui.adapter;

import android.view.View;

import com.meldetra.aiboxing.http.entity.Rank;

import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RankRowChallengeClickListener implements View.OnClickListener {

    public final RankAdapter adapter;
    public final Rank rank;

    public RankRowChallengeClickListener(long delayMillis, RankAdapter adapter, Rank rank) {
        this.adapter = adapter;
        this.rank = rank;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the last one within 500 ms
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            adapter.onChallenge.invoke(rank);
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
