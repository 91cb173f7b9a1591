/*
 * Runs a data binding's pending bindings each time the observed lifecycle reaches ON_START. The
 * binding is held only weakly, so this observer does not keep it from being collected, and once it
 * is gone onStart does nothing.
 */
package com;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public final class WeakBindingObserver implements LifecycleObserver {
    public final WeakReference<ViewDataBinding> bindingRef;

    public WeakBindingObserver(ViewDataBinding binding) {
        this.bindingRef = new WeakReference(binding);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        ViewDataBinding binding = (ViewDataBinding)this.bindingRef.get();
        if (binding != null) {
            binding.executePendingBindings();
        }

    }
}
