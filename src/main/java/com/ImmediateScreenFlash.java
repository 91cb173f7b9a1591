package com;

import androidx.camera.core.ImageCapture;

/**
 * Screen flash that does not change the screen and reports completion immediately.
 */
public final class ImmediateScreenFlash implements ImageCapture.ScreenFlash {

    @Override
    public final void apply(long expirationTimeMillis, ImageCapture.ScreenFlashListener listener) {
        // Completing at once lets capture go on without waiting for the expiration time.
        listener.onCompleted();
    }

    @Override
    public final void clear() {
    }
}
