/*
 * Mediator live data that follows one replaceable source at a time and reports that source's
 * current value as its own.
 */
package com;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class SwitchableLiveData extends MediatorLiveData {
    public LiveData source;

    @Override // androidx.lifecycle.LiveData
    public final Object getValue() {
        // The value comes from the current source, not from the mediator's own stored value, and
        // is null before any source is set.
        LiveData liveData = this.source;
        return liveData == null ? null : liveData.getValue();
    }

    // Stops observing the previous source and starts observing the new one.
    public final void setSource(LiveData newSource) {
        // The earlier source is removed first, so at most one source is observed at a time.
        LiveData liveData = this.source;
        if (liveData != null) {
            super.removeSource(liveData);
        }
        this.source = newSource;
        super.addSource(newSource, new ForeverObserver(this, 1));
    }
}
