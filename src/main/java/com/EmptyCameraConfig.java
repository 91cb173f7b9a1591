/*
 * CameraConfig with no options. getConfig returns the empty OptionsBundle, and the compatibility
 * id wraps a new Object made for each instance, so separate instances carry ids built on distinct
 * objects.
 */
package com;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.OptionsBundle;

public final class EmptyCameraConfig implements CameraConfig {
    public final Identifier mCompatibilityId = Identifier.create(new Object());

    @Override // androidx.camera.core.impl.CameraConfig
    public final Config getConfig() {
        return OptionsBundle.emptyBundle();
    }

    @Override // androidx.camera.core.impl.CameraConfig
    public final Identifier getCompatibilityId() {
        return this.mCompatibilityId;
    }
}
