/*
 * Forwards a tap on a stage row to the adapter's onItemClick, with the stage and the position
 * captured at bind time. Taps within 500 ms of the last accepted one are ignored, measured through
 * ViewUtilsKt.lastTime, which the other row listeners share. The callback is read from the adapter
 * at click time, so it may be assigned after binding, but a null one throws.
 */
package app.ui.adapter;

import android.view.View;

import com.meldetra.aiboxing.http.entity.HttpStage;

import app.log.ViewUtilsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final HttpStageAdapter adapter;
    public final HttpStage stage;
    public final int position;

    public ItemClickListener(long delayMillis, HttpStageAdapter adapter, HttpStage stage,
        int position) {
        this.adapter = adapter;
        this.stage = stage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the last one within 500 ms
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Function2 onItemClick = adapter.onItemClick;
            if (onItemClick == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                throw null;
            }
            onItemClick.invoke(stage, position);
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
