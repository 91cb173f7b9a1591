/*
 * Tracks the default display's vsync time and refresh period using the Choreographer frame
 * callback and display change events. startListening registers both callbacks and takes an initial
 * refresh reading, doFrame keeps recording frame times, and stopListening removes both and resets
 * the recorded values to the unknown sentinel.
 */
package com;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

public final class DisplayFrameSampler extends DisplayVsyncListener implements Choreographer.FrameCallback {
    public DisplayFrameSampler(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public void startListening() {
        this.displayManager.registerDisplayListener(this, Util.createHandlerForCurrentLooper());
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        long refreshNanos;
        if (display != null) {
            // Period in nanoseconds is one second over the refresh rate; a 60 Hz display gives
            // 16666666.
            refreshNanos = (long) (1.0E9 / display.getRefreshRate());
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Same sentinel that stopListening writes, marking the period as unknown.
            refreshNanos = -9223372036854775807L;
        }
        this.lastRefreshNanos = refreshNanos;
    }

    @Override
    public void stopListening() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastVsyncNanos = -9223372036854775807L;
        this.lastRefreshNanos = -9223372036854775807L;
    }

    @Override // android.view.Choreographer.FrameCallback
    public void doFrame(long frameTimeNanos) {
        this.lastVsyncNanos = frameTimeNanos;
        // Reposting with a 500 ms delay samples vsync roughly twice a second instead of on every
        // frame.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Events for other displays are ignored; a change to display 0 rereads the rate and posts
        // an immediate frame callback.
        if (displayId == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long refreshNanos;
            if (display != null) {
                refreshNanos = (long) (1.0E9 / display.getRefreshRate());
            } else {
                Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                refreshNanos = -9223372036854775807L;
            }
            this.lastRefreshNanos = refreshNanos;
        }
    }
}
