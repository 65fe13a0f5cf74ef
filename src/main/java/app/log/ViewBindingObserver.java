package app.log;

import c.t.g_2;
import c.t.k_2;
import c.t.r;

import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate;
import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate$1$onCreate$1$1;

public final class ViewBindingObserver implements r {
    public final FragmentViewBindingDelegate delegate;

    public ViewBindingObserver(FragmentViewBindingDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A null owner, or a null lifecycle from it, is skipped. Otherwise each call adds one more
     * observer bound to the same delegate.
     */
    @Override
    public final void a(Object p0) {
        FragmentViewBindingDelegate delegate = this.delegate;
        k_2 owner = (k_2) p0;
        // once the view's owner arrives, watch its lifecycle
        if (owner != null) {
            g_2 lifecycle = owner.a();
            if (lifecycle != null) {
                lifecycle.a(new FragmentViewBindingDelegate$1$onCreate$1$1(delegate));
            }
        }
    }
}
