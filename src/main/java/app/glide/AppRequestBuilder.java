/*
 * Subclass of h_2 whose overrides mostly forward to the superclass and cast the result back to
 * AppRequestBuilder, so a chain of calls keeps returning this type. transform picks a path by
 * argument count, F and G write S and V directly, and x builds up the list in T.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import d.d.a.f_2;
import d.d.a.h_2;
import d.d.a.i_2;
import d.d.a.n.l;
import d.d.a.n.m;
import d.d.a.n.r;
import d.d.a.n.t.k_2;
import d.d.a.r.d_2;

import java.util.ArrayList;

public class AppRequestBuilder<TranscodeType> extends h_2 implements Cloneable {

    public AppRequestBuilder(d.d.a.c_2 glide, i_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * With two transformations [a, b] both are wrapped in one l and passed to u with true; with
     * only [a], a goes to transformSingle unwrapped; with none, q() is called and this builder
     * itself is returned.
     */
    public AppRequestBuilder<TranscodeType> transform(r<Bitmap>... transformations) {
        d.d.a.r.a options;

        if (transformations.length > 1) {
            options = u(new l<>(transformations), true);
        } else if (transformations.length == 1) {
            options = transformSingle(transformations[0]);
        } else {
            q();
            options = this;
        }

        return (AppRequestBuilder<TranscodeType>) options;
    }

    public d.d.a.r.a transformSingle(r transformation) {
        return (AppRequestBuilder) u(transformation, true);
    }

    @Override
    public h_2 F(Object object) {
        // Stores the model in S and sets V, then returns this same builder rather than a copy, so
        // F and G change the builder they are called on.
        S = object;
        V = true;
        return this;
    }

    @Override
    public h_2 G(String string) {
        S = string;
        V = true;
        return this;
    }

    @Override
    public h_2 E(Integer integer) {
        return (AppRequestBuilder) super.E(integer);
    }

    /**
     * A null listener is ignored; otherwise T is created on first use and listeners are appended
     * in call order, so adding the same one twice keeps both entries.
     */
    @Override
    public h_2 x(d_2 listener) {
        if (listener != null) {
            if (T == null) T = new ArrayList<>();

            T.add(listener);
        }

        return this;
    }

    @Override
    public d.d.a.r.a a(d.d.a.r.a other) {
        return (AppRequestBuilder) super.z_3(other);
    }

    @Override
    public d.d.a.r.a e(Class type) {
        return (AppRequestBuilder) super.e(type);
    }

    @Override
    public d.d.a.r.a f(k_2 value) {
        return (AppRequestBuilder) super.f(value);
    }

    @Override
    public d.d.a.r.a g(d.d.a.n.v.c.l value) {
        return (AppRequestBuilder) super.g(value);
    }

    @Override
    public d.d.a.r.a j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public d.d.a.r.a k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public d.d.a.r.a l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public d.d.a.r.a n(int i, int j) {
        return (AppRequestBuilder) super.n(i, j);
    }

    @Override
    public d.d.a.r.a p(f_2 value) {
        return (AppRequestBuilder) super.p(value);
    }

    @Override
    public d.d.a.r.a r(m option, Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public d.d.a.r.a s(d.d.a.n.k_2 value) {
        return (AppRequestBuilder) super.s(value);
    }

    @Override
    public d.d.a.r.a t(boolean flag) {
        return (AppRequestBuilder) super.t(flag);
    }

    @Override
    public d.d.a.r.a w(boolean flag) {
        return (AppRequestBuilder) super.w(flag);
    }

    @Override
    public h_2 z_3(d.d.a.r.a other) {
        return (AppRequestBuilder) super.z_3(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    @Override
    public AppRequestBuilder<TranscodeType> o(int i) {
        return (AppRequestBuilder) super.o(i);
    }

    /**
     * Returns c_5's result, so clone and c_5 behave the same and callers get an AppRequestBuilder
     * back.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return c_5();
    }
}
