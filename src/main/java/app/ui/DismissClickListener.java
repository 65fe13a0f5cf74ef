package app.ui;

import android.app.Dialog;
import android.view.View;

import app.log.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the given dialog, using the shared 500 ms debounce.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;


    @Override
    public final void onClick(View view) {
        // Taps at 0, 300 and 600 ms: the first and third are accepted, because lastTime moves only
        // on accepted clicks.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.dialog.dismiss();
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public DismissClickListener(long interval, Dialog dialog) {
        this.dialog = dialog;
    }
}
