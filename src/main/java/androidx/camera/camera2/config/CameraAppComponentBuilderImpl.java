/*
 * Stores a non-null CameraAppConfig through config and builds a CameraAppComponentImpl from it.
 */
package androidx.camera.camera2.config;

import dagger.internal.Preconditions;

public final class CameraAppComponentBuilderImpl implements CameraAppComponent.Builder {
    public CameraAppConfig appConfig;

    @Override
    public final CameraAppComponent.Builder config(CameraAppConfig appConfig) {
        this.appConfig = Preconditions.checkNotNull(appConfig);
        return this;
    }

    @Override
    public final CameraAppComponent build() {
        // Throws if config was never called, so build cannot run without a configuration.
        Preconditions.checkBuilderRequirement(this.appConfig, CameraAppConfig.class);
        return new CameraAppComponentImpl(this.appConfig);
    }
}
