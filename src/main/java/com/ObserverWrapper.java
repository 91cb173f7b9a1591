/*
 * Wraps a LiveData observer and tracks whether it is active, keeping the LiveData's active count
 * and its onActive and onInactive callbacks in step with each change.
 */
package com;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * ObserverWrapper wraps an observer of a LiveData and keeps the LiveData's active observer
 * count up to date.
 */
public abstract class ObserverWrapper {
    public final Observer mObserver;
    public final LiveData liveData;
    public int mLastVersion = -1;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.mObserver = observer;
        this.liveData = liveData;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void detachObserver() {
    }

    public boolean active;

    /**
     * Does nothing if the state is unchanged. Otherwise adjusts mActiveCount by one and, unless
     * another call is already doing so, replays the count's moves. onActive runs when the count
     * rises from 0 and onInactive when it falls to 0, and the loop repeats because those callbacks
     * can change the count again; for example, going from 0 to 1 calls onActive once. An active
     * wrapper then has the value dispatched to it.
     */
    public final void setActive(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        int delta = active ? 1 : -1;
        final LiveData<?> liveData = this.liveData;
        int dispatchingValue = liveData.mActiveCount;
        liveData.mActiveCount = delta + dispatchingValue;
        if (!liveData.mChangingActiveState) {
            liveData.mChangingActiveState = true;
            try {
                while (true) {
                    int currentCount = liveData.mActiveCount;
                    if (dispatchingValue == currentCount) {
                        break;
                    }
                    boolean isDispatchedBefore = dispatchingValue == 0 && currentCount > 0;
                    boolean hasBecomeInactive = dispatchingValue > 0 && currentCount == 0;
                    if (isDispatchedBefore) {
                        liveData.onActive();
                    } else if (hasBecomeInactive) {
                        liveData.onInactive();
                    }
                    dispatchingValue = currentCount;
                }
            } finally {
                // The guard flag is cleared even if a callback throws.
                liveData.mChangingActiveState = false;
            }
        }
        if (this.active) {
            liveData.dispatchingValue(this);
        }
    }
}
