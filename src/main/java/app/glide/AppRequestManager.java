/*
 * Subclass of i_2 that makes its request builders AppRequestBuilder instances: l builds one over
 * o, this and p, m and n reach it through l or super, and loadUrl hands a URL string to G. r
 * converts any options that are not already AppRequestOptions before passing them up.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.h_2;
import d.d.a.i_2;
import d.d.a.o.m;
import d.d.a.r.e_2;

public class AppRequestManager extends i_2 {
    public AppRequestManager(d.d.a.c_2 glide,
                             d.d.a.o.h_2 lifecycle,
                             m treeNode,
                             Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public h_2 l(Class klass) {
        return new AppRequestBuilder<>(o, this, klass, p);
    }

    @Override
    public h_2 m() {
        return (AppRequestBuilder) l(Bitmap.class).z_3(i_2.n);
    }

    @Override
    public h_2 n() {
        return (AppRequestBuilder) super.n();
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) {
        // G stores url in S on the builder n returned and returns that same builder, so G's return
        // value is not needed.
        h_2 builder = n();
        builder.G(url);
        return (AppRequestBuilder) builder;
    }

    @Override
    public void r(e_2 options) {
        // Options of any other e_2 type are merged into a new AppRequestOptions through a, so the
        // superclass only ever receives AppRequestOptions.
        if(!(options instanceof AppRequestOptions)) options = new AppRequestOptions().a(options);
        super.r(options);
    }
}
