/*
 * Lifecycle observer that, on destroy, cancels pending posts of one callback on a handler and then
 * unregisters itself.
 */
package com;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final AuthServerClient callback;

    public HandlerCleanupObserver(Handler handler, AuthServerClient authServerClient) {
        this.handler = handler;
        this.callback = authServerClient;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events are ignored. Removing the observer inside this branch means the cleanup
        // runs once per registration.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.callback);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
