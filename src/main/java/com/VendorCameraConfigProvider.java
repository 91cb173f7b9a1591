/*
 * Builds a CameraConfig for an extension on each request. getConfig creates a vendor extender for
 * the stored cameraId and initializes it with the camera's info. It then fills a new options
 * bundle with the id, a use-case config factory, the compatibility id, fixed flags, the extender's
 * capabilities, a postview format selector and, if available, a session processor. Each call makes
 * a new extender and bundle, so nothing is shared between calls.
 */
package com;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.extensions.VendorExtenderFactory;
import androidx.camera.extensions.internal.ExtensionsUseCaseConfigFactory;
import androidx.camera.extensions.internal.VendorExtender;
import androidx.camera.extensions.internal.compat.workaround.PostviewFormatValidator;

public final class VendorCameraConfigProvider implements CameraConfigProvider {

    public final VendorExtenderFactoryProvider factoryProvider;
    public final int cameraId;
    public final Identifier compatibilityId;

    public VendorCameraConfigProvider(VendorExtenderFactoryProvider factoryProvider, int cameraId, Identifier compatibilityId) {
        this.factoryProvider = factoryProvider;
        this.cameraId = cameraId;
        this.compatibilityId = compatibilityId;
    }

    @Override
    public CameraConfig getConfig(
            CameraInfo cameraInfo, Context context) {

        VendorExtenderFactory vendorExtenderFactory = this.factoryProvider.vendorExtenderFactory;
        VendorExtender vendorExtender = vendorExtenderFactory.createVendorExtender(this.cameraId);
        // init must run before the capability queries and createSessionProcessor below, because
        // they read from the initialized extender.
        vendorExtender.init(cameraInfo);

        // The factory wraps the same extender, so use-case configs follow its capabilities.
        ExtensionsUseCaseConfigFactory extensionsUseCaseConfigFactory =
                new ExtensionsUseCaseConfigFactory(vendorExtender);

        androidx.camera.core.impl.MutableOptionsBundle mutableOptionsBundle = androidx.camera.core.impl.MutableOptionsBundle.create();
        // The id stored here is the same one used to create the extender above.
        mutableOptionsBundle.insertOption(ExtensionCameraConfig.OPTION_CAMERA_ID, this.cameraId);

        mutableOptionsBundle.insertOption(CameraConfig.OPTION_USECASE_CONFIG_FACTORY,
                extensionsUseCaseConfigFactory);

        mutableOptionsBundle.insertOption(CameraConfig.OPTION_COMPATIBILITY_ID,
                this.compatibilityId);

        // Zero-shutter-lag is switched off in every config this provider returns.
        mutableOptionsBundle.insertOption(CameraConfig.OPTION_ZSL_DISABLED, true);

        boolean postviewSupported = vendorExtender.isPostviewAvailable();
        mutableOptionsBundle.insertOption(CameraConfig.OPTION_POSTVIEW_SUPPORTED,
                postviewSupported);

        // Both capability flags are read from the extender on each call rather than cached.
        boolean captureProcessProgressSupported = vendorExtender.isCaptureProcessProgressAvailable();
        mutableOptionsBundle.insertOption(CameraConfig.OPTION_CAPTURE_PROCESS_PROGRESS_SUPPORTED,
                captureProcessProgressSupported);

        int extensionRuleBit = 1;
        mutableOptionsBundle.insertOption(CameraConfig.OPTION_USE_CASE_COMBINATION_REQUIRED_RULE,
                extensionRuleBit);

        // A new PostviewFormatValidator is made on each call only to obtain its selector.
        CameraConfig.PostviewFormatSelector postviewFormatSelector = new PostviewFormatValidator()
                .getPostviewFormatSelector();
        mutableOptionsBundle.insertOption(CameraConfig.OPTION_POSTVIEW_FORMAT_SELECTOR,
                postviewFormatSelector);

        SessionProcessor sessionProcessor = vendorExtender.createSessionProcessor(context);
        // The session processor option is inserted only when the extender returns one; otherwise
        // the key is absent from the bundle.
        if (sessionProcessor != null) {
            mutableOptionsBundle.insertOption(CameraConfig.OPTION_SESSION_PROCESSOR,
                    sessionProcessor);
        }

        return new ExtensionCameraConfig(mutableOptionsBundle);
    }
}
