/*
 * Lifecycle observer that keeps a LifecycleCameraRepository in step with a LifecycleOwner: start
 * marks the owner active, stop marks it inactive, and destroy unregisters it.
 */
package com;

import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class CameraLifecycleObserver implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final LifecycleCameraRepository cameraRepository;

    public CameraLifecycleObserver(LifecycleOwner owner, LifecycleCameraRepository cameraRepository) {
        this.owner = owner;
        this.cameraRepository = cameraRepository;
    }

    /**
     * Each handler passes on the owner that dispatched the event, not the stored owner field, so
     * the repository acts on whichever owner this observer is attached to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        cameraRepository.unregisterLifecycle(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        cameraRepository.setActive(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        cameraRepository.setInactive(owner);
    }
}
