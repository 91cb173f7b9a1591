/*
 * Abstract DisplayManager listener holding two volatile long timestamps that one thread can write
 * and another read; display add and remove events are final no-ops, so a concrete subclass
 * supplies only onDisplayChanged and the start and stop methods.
 */
package com;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncListener implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public volatile long lastVsyncNanos;
    public volatile long lastRefreshNanos;

    public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        // -Long.MAX_VALUE marks that no timestamp has been recorded yet.
        this.lastVsyncNanos = -Long.MAX_VALUE;
        this.lastRefreshNanos = -Long.MAX_VALUE;
    }

    public abstract void startListening();

    public abstract void stopListening();

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
