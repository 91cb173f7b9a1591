/*
 * Gathers a CameraConfig and a StreamSpecsCalculator for one camera, then builds a
 * CameraComponentImpl tied to the app component that created this builder. Both setters reject
 * null and return the builder for chaining. They may be called in either order, but build throws
 * unless both were set.
 */
package androidx.camera.camera2.config;

import androidx.camera.core.internal.StreamSpecsCalculator;

import com.CameraComponentImpl;

import dagger.internal.Preconditions;

public final class CameraComponentBuilderImpl implements CameraComponent.Builder {
    /**
     * Parent set once at construction and passed to every component this builder builds.
     */
    public final CameraAppComponentImpl appComponent;
    public CameraConfig cameraConfig;
    public StreamSpecsCalculator streamSpecsCalculator;

    public CameraComponentBuilderImpl(CameraAppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final CameraComponent.Builder config(CameraConfig cameraConfig) {
        this.cameraConfig = Preconditions.checkNotNull(cameraConfig);
        return this;
    }

    @Override
    public final CameraComponent.Builder streamSpecsCalculator(StreamSpecsCalculator resolutionsMerger) {
        this.streamSpecsCalculator = Preconditions.checkNotNull(resolutionsMerger);
        return this;
    }

    @Override
    public final CameraComponent build() {
        // Each check throws if its setter was never called, so no component is created with a
        // missing dependency.
        Preconditions.checkBuilderRequirement(this.cameraConfig, CameraConfig.class);
        Preconditions.checkBuilderRequirement(this.streamSpecsCalculator, StreamSpecsCalculator.class);
        CameraConfig cameraConfig = this.cameraConfig;
        StreamSpecsCalculator streamSpecsCalculator = this.streamSpecsCalculator;
        return new CameraComponentImpl(appComponent, cameraConfig, streamSpecsCalculator);
    }
}
