/*
 * Click handler for one share-screen thumbnail. It loads the list item at its position into
 * ShareActivity's main image view, center-cropped with corners rounded by getDp(16). A 500 ms
 * window on the shared ViewUtilsKt.lastTime drops clicks that come too soon after the last load.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.ShareActivity;

import java.util.ArrayList;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final ArrayList images;
    public final int position;

    public ShareImageClickListener(long interval, ShareActivity shareActivity, ArrayList arrayList, int position) {
        this.activity = shareActivity;
        this.images = arrayList;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The timestamp is shared by every view that uses ViewUtilsKt.lastTime. If lastTime is
        // 1000, a click at 1400 (gap 400) is dropped and one at 1501 (gap 501) loads.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            RequestManager requestManager = app.util.CoroutineExtKt.glideWithActivity(this.activity);
            // A position at or past the list size throws here.
            Object obj = this.images.get(this.position);
            RequestBuilder<Drawable> request = requestManager.asDrawable();
            request.load(obj);
            request.transform(new CenterCrop(), new RoundedCorners(app.util.CoroutineExtKt.getDp(16))).into(this.activity.getBinding().imageView);
            // Set only after a load, so dropped clicks do not extend the window.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
