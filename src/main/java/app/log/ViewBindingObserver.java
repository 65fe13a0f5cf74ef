/*
 * Listens for a fragment's view lifecycle owner. Each time a non-null owner is emitted, it
 * registers a new ViewDestroyObserver built around the shared delegate on that owner's lifecycle.
 */
package app.log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate;

public final class ViewBindingObserver implements Observer<LifecycleOwner> {
    public final FragmentViewBindingDelegate delegate;

    public ViewBindingObserver(FragmentViewBindingDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(LifecycleOwner owner) {
        // once the view's owner arrives, watch its lifecycle
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // Each emission adds a separate observer instance.
                lifecycle.addObserver(new FragmentViewBindingDelegate.ViewDestroyObserver(delegate));
            }
        }
    }
}
