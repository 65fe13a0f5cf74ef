package app.ui;

import android.view.View;

import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.http.entity.HttpStage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the home dialog, then requests the stage in the fragment's coroutine scope.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final HttpStage stage;

    @Override
    public final void onClick(View view) {
        // Uses the debounce window shared with the other listeners. A tap within 500 ms of any
        // accepted click does nothing.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.owner.getBuyCoinDialog().dismiss();
            HomeFragment owner = this.owner;
            HttpStage stage = this.stage;
            // The request job reports its result through this callback, bound to the same owner
            // and stage.
            PurchaseResultCallback callback = new PurchaseResultCallback(owner, stage);
            kotlinx.coroutines.BuildersKt.launch(owner.getScope(), kotlinx.coroutines.Dispatchers.getIO(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseItemCall("", owner, callback, null, stage));
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }

    public PurchaseClickListener(long delayMillis, HomeFragment owner, HttpStage stage) {
        this.owner = owner;
        this.stage = stage;
    }
}
