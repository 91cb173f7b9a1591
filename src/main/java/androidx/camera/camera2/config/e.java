/*
 * Builder for a use-case camera component: config() must receive a non-null UseCaseCameraConfig
 * before build(), which then creates a UseCaseCameraComponentInstance from the stored a, b and
 * config.
 */
package androidx.camera.camera2.config;

import com.CameraComponentInstance;
import com.UseCaseCameraComponentInstance;

import dagger.internal.Preconditions;

public final class e implements UseCaseCameraComponent.Builder {
    /**
     * Null until config() is called; a later call replaces it.
     */
    public UseCaseCameraConfig c;
    public final b a;
    public final CameraComponentInstance b;

    public e(b component,
             CameraComponentInstance cameraComponent) {
        this.a = component;
        this.b = cameraComponent;
    }

    @Override  // androidx.camera.camera2.config.UseCaseCameraComponent.Builder
    public final UseCaseCameraComponent build() {
        // Throws when config() has not been called; each build() returns a new instance.
        Preconditions.checkBuilderRequirement(this.c, UseCaseCameraConfig.class);
        return new UseCaseCameraComponentInstance(this.a, this.b, this.c);
    }

    @Override  // androidx.camera.camera2.config.UseCaseCameraComponent.Builder
    public final UseCaseCameraComponent.Builder config(UseCaseCameraConfig config) {
        this.c = Preconditions.checkNotNull(config);
        return this;
    }
}
