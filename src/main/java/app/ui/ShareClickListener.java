package app.ui;

import android.view.View;

import app.glide.AppRequestBuilder;
import app.glide.AppRequestManager;
import app.log.ViewUtilsKt;

import com.meldetra.aiboxing.ShareActivity;

import java.util.ArrayList;

/**
 * Shows the image at `position` in the activity's image view, with a short click debounce.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final ArrayList images;
    public final int position;

    public ShareClickListener(long interval, ShareActivity shareActivity, ArrayList arrayList, int position) {
        this.activity = shareActivity;
        this.images = arrayList;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks within 500 ms of lastTime are ignored. lastTime is a shared static, so it also
        // counts clicks from any other code that updates it.
        if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            AppRequestManager requestManager = c.w.a.n0(this.activity);
            Object obj = this.images.get(this.position);
            d.d.a.h_2 request = requestManager.n();
            request.F(obj);
            ((AppRequestBuilder) request).K(new d.d.a.n.v.c.i_2(), new d.d.a.n.v.c.y(app.util.CoroutineExtKt.getDp(16))).D(this.activity.getBinding().imageView);
            // Updated only after a click is accepted, so ignored taps do not extend the window.
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
