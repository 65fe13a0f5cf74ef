/*
 * Reports a tap on a ranking stage row by passing the captured stage to the adapter's
 * onStageClick, which is read at click time and skipped when null. Taps within 500 ms of the last
 * accepted one are ignored, tracked in ViewUtilsKt.lastTime, which the other row listeners share.
 */
package app.ui.adapter;

import android.view.View;

import com.meldetra.aiboxing.http.entity.RankStage;

import app.log.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RankStageClickListener implements View.OnClickListener {

    public final RankStageAdapter adapter;
    public final RankStage stage;

    public RankStageClickListener(long delayMillis, RankStageAdapter adapter, RankStage stage) {
        this.adapter = adapter;
        this.stage = stage;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the last one within 500 ms
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Function1 onStageClick = adapter.onStageClick;
            if (onStageClick != null) {
                onStageClick.invoke(stage);
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
