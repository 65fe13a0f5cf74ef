/*
 * Subclass of e_2 whose overrides forward to the superclass and cast the result to
 * AppRequestOptions, so chained option calls keep this type. AppRequestManager.r calls a on a new
 * instance to turn options of any other e_2 type into this one.
 */
package app.glide;

import d.d.a.f_2;
import d.d.a.n.m;
import d.d.a.n.t.k_2;
import d.d.a.n.v.c.l;
import d.d.a.r.e_2;

public final class AppRequestOptions extends e_2 implements Cloneable {
    @Override
    public d.d.a.r.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public d.d.a.r.a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Calls super.c_5 directly, just as c_5 does, so clone and c_5 return the same kind of
        // result.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public d.d.a.r.a e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public d.d.a.r.a f(k_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public d.d.a.r.a g(l value) {
        return (AppRequestOptions) super.g(value);
    }

    /**
     * Sets G and returns this without calling super.i, so G is the only field this call changes.
     */
    @Override
    public d.d.a.r.a i() {
        G = true;
        return this;
    }

    @Override
    public d.d.a.r.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public d.d.a.r.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public d.d.a.r.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public d.d.a.r.a n(int i, int j) {
        return (AppRequestOptions) super.n(i, j);
    }

    @Override
    public d.d.a.r.a o(int i) {
        return (AppRequestOptions) super.o(i);
    }

    @Override
    public d.d.a.r.a p(f_2 value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public d.d.a.r.a r(m option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public d.d.a.r.a s(d.d.a.n.k_2 value) {
        return (AppRequestOptions) super.s(value);
    }

    @Override
    public d.d.a.r.a t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public d.d.a.r.a w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }

    /**
     * Narrowing the return type lets callers chain further AppRequestOptions calls on the merged
     * result without a cast.
     */
    @Override
    public AppRequestOptions a(d.d.a.r.a<?> other) {
        return (AppRequestOptions) super.a(other);
    }
}
