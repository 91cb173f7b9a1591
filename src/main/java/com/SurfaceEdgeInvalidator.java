/*
 * Runnable that invalidates a SurfaceEdge on the main thread. Kind 0 reposts a kind 1 copy through
 * CameraX's main-thread executor. Kind 1 calls invalidate unless edge.n is true.
 */
package com;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeInvalidator implements Runnable {
    public final int kind;
    public final SurfaceEdge edge;

    public SurfaceEdgeInvalidator(SurfaceEdge surfaceEdge, int i) {
        this.kind = i;
        this.edge = surfaceEdge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The hop means invalidate runs on the main thread, whichever thread ran this
                // task.
                CameraXExecutors.mainThreadExecutor().execute(new SurfaceEdgeInvalidator(this.edge, 1));
                return;
            default:
                SurfaceEdge surfaceEdge = this.edge;
                // When edge.n is true, kind 1 returns without touching the edge.
                if (!surfaceEdge.n) {
                    surfaceEdge.invalidate();
                    return;
                }
                return;
        }
    }
}
