/*
 * Listens to a lifecycle for a request manager: on destroy it calls remove on the manager's a
 * field with that lifecycle, and start and stop events are ignored.
 */
package com;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public final class RequestManagerLifecycleListener implements LifecycleListener {
    public final com.bumptech.glide.manager.b requestManager;
    public final Lifecycle lifecycle;

    public RequestManagerLifecycleListener(com.bumptech.glide.manager.b requestManager, Lifecycle lifecycle) {
        this.requestManager = requestManager;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        requestManager.a.remove(lifecycle);
    }
}
