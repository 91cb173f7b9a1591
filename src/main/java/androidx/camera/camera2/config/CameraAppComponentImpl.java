/*
 * Holds one CameraAppConfig and derives app-level objects from it. CameraPipe comes from the
 * factory for that config, and CameraDevices is derived from that pipe. Each camera builder it
 * hands out gets this component as its parent.
 */
package androidx.camera.camera2.config;

import androidx.camera.camera2.pipe.CameraDevices;
import androidx.camera.camera2.pipe.CameraPipe;

public final class CameraAppComponentImpl implements CameraAppComponent {
    public final CameraAppConfig config;
    /**
     * Self-reference given to each camera builder so camera components can reach the app-level
     * config.
     */
    public final CameraAppComponentImpl appComponent = this;

    public CameraAppComponentImpl(CameraAppConfig cameraAppConfig) {
        this.config = cameraAppConfig;
    }

    @Override
    public final CameraComponent.Builder cameraBuilder() {
        return new CameraComponentBuilderImpl(appComponent);
    }

    @Override
    public final CameraPipe getCameraPipe() {
        return CameraAppConfig_ProvideCameraPipeFactory.provideCameraPipe(this.config);
    }

    @Override
    public final CameraDevices getCameraDevices() {
        // Gets the pipe from the factory again for this config rather than keeping it in a field.
        return CameraAppModule_Companion_ProvideCameraDevicesFactory.provideCameraDevices(
                CameraAppConfig_ProvideCameraPipeFactory.provideCameraPipe(this.config));
    }
}
