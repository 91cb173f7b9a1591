/*
 * Supplies CameraX with a configuration fixed at construction, returning the same instance on
 * every call.
 */
package com;

import androidx.camera.core.CameraXConfig;

public final class CameraXConfigProvider implements CameraXConfig.Provider {
    public final CameraXConfig config;

    public CameraXConfigProvider(CameraXConfig cameraXConfig) {
        this.config = cameraXConfig;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        return this.config;
    }
}
