/*
 * Toggles playback from a stage's play button; it ignores taps within 500 ms of the last accepted
 * one and does nothing for stages whose canUse is not TRUE. Tapping the playing row calls
 * onPlayClick with false and clears playingPosition. Tapping another row notifies the old row,
 * calls onPlayClick with true and moves playingPosition there. Either way the tapped row is
 * notified, so both rows rebind: with row 2 playing, a tap on row 5 leaves row 2 showing play and
 * row 5 showing pause.
 */
package app.ui.adapter;

import android.view.View;

import com.meldetra.aiboxing.http.entity.HttpStage;

import app.log.ViewUtilsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {

    public final HttpStage stage;
    public final HttpStageAdapter adapter;
    public final int position;

    public PlayClickListener(long delayMillis, HttpStage stage, HttpStageAdapter adapter,
        int position) {
        this.stage = stage;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the last one within 500 ms
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            if (Intrinsics.areEqual(stage.getCanUse(), Boolean.TRUE)) {
                if (adapter.playingPosition == position) {
                    Function3 onPlayClick = adapter.onPlayClick;
                    if (onPlayClick == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onPlayClick");
                        throw null;
                    }
                    onPlayClick.invoke(stage, position, Boolean.FALSE);
                    adapter.setPlayingPosition(-1);
                } else {
                    adapter.notifyItemChanged(adapter.playingPosition);

                    Function3 onPlayClick = adapter.onPlayClick;
                    if (onPlayClick == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onPlayClick");
                        throw null;
                    }
                    onPlayClick.invoke(stage, position, Boolean.TRUE);
                    adapter.setPlayingPosition(position);
                }
                adapter.notifyItemChanged(position);
            }
            // Updated even for a locked stage, so a tap on one still starts the 500 ms window.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
