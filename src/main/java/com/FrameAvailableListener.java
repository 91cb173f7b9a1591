/*
 * Bridges SurfaceTexture frame callbacks to a tracker by raising the tracker's shared
 * frameAvailable flag.
 */
package com;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceFrameTracker tracker;

    public FrameAvailableListener(SurfaceFrameTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Each new frame sets the flag to true again, so several frames that arrive before it is
        // read leave it simply true.
        this.tracker.frameAvailable.set(true);
    }
}
