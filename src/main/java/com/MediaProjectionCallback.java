/*
 * When the media projection stops, this clears the surface of the loader's virtual display and
 * releases it, if one exists. It then calls signalEndOfInput on the loader's f field.
 */
package com;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;

import androidx.media3.transformer.MediaProjectionAssetLoader;

public final class MediaProjectionCallback extends MediaProjection.Callback {
    public final MediaProjectionAssetLoader loader;

    public MediaProjectionCallback(MediaProjectionAssetLoader mediaProjectionAssetLoader) {
        super();
        this.loader = mediaProjectionAssetLoader;
    }

    @Override // android.media.projection.MediaProjection.Callback
    public final void onStop() {
        super.onStop();
        MediaProjectionAssetLoader mediaProjectionAssetLoader = this.loader;
        VirtualDisplay virtualDisplay = mediaProjectionAssetLoader.h;
        if (virtualDisplay != null) {
            // The surface is detached before the display is released. The end-of-input call below
            // runs whether or not a display existed.
            virtualDisplay.setSurface(null);
            mediaProjectionAssetLoader.h.release();
        }
        mediaProjectionAssetLoader.f.signalEndOfInput();
    }
}
