/*
 * Runs one release step on a CameraX DeferrableSurface. Kind 0 closes the surface; any other kind
 * decrements its use count, dropping one use taken earlier by a matching increment.
 */
package com;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceReleaseTask implements Runnable {
    public final int kind;
    public final DeferrableSurface surface;

    public SurfaceReleaseTask(DeferrableSurface surface, final int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                surface.decrementUseCount();
                break;
            }

            case 0: {
                surface.close();
                break;
            }

        }
    }
}
