/*
 * Exposes a fragment's ViewBinding as a read-only delegated property. getValue builds the binding
 * from the fragment's current view on first read and caches it in binding. A destroy callback on
 * the view lifecycle sets binding back to null, so the next read binds whichever view the fragment
 * has then.
 */
package com.meldetra.aiboxing.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.log.ViewBindingObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once per view lifecycle and drops the binding when that view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Null before the first read and again after each view destroy; only getValue fills it.
     */
    var binding: T? = null

    init {
        // Registration waits for the fragment's own onCreate, and the LiveData observation is
        // owned by the fragment, so it ends when the fragment is destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment, ViewBindingObserver(this@FragmentViewBindingDelegate))
            }
        })
    }

    /** Added to each view lifecycle by ViewBindingObserver. */
    class ViewDestroyObserver(val delegate: FragmentViewBindingDelegate<*>) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            delegate.binding = null
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws IllegalStateException while the fragment has no view, so read the
        // property only between onCreateView and onDestroyView.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
