/*
 * Relays lifecycle events of the observed owner to TvFragmentH, calling onSecondStateChanged for
 * index 0 and onFirstStateChanged for any other index, with the stored fragment, the owner and the
 * event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HLifecycleObserver implements LifecycleEventObserver {
    public final int caseIndex;
    public final TvFragmentH target;

    public HLifecycleObserver(TvFragmentH tvFragmentH, int i) {
        this.caseIndex = i;
        this.target = tvFragmentH;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.caseIndex) {
            case 0:
                TvFragmentH.onSecondStateChanged(this.target, lifecycleOwner, event);
                return;
            // The mapping is inverted: index 1 reaches the first handler.
            default:
                TvFragmentH.onFirstStateChanged(this.target, lifecycleOwner, event);
                return;
        }
    }
}
