/*
 * Reports which image capture output format codes a camera offers, and whether it supports capture
 * progress and postview, by querying the wrapped CameraInfo. The format set comes first from the
 * image-capture use case config of an AdapterCameraInfo, when that config lists supported
 * resolutions. Otherwise the set is built from the CameraInfoInternal's supported output formats
 * and available capabilities. The two boolean queries delegate to CameraInfoInternal and return
 * false for any other CameraInfo type.
 */
package com;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraMetadata;
import android.util.Pair;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageCaptureCapabilities;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CameraImageCapabilities implements ImageCaptureCapabilities {
    public final CameraInfo cameraInfo;

    public CameraImageCapabilities(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override // androidx.camera.core.ImageCaptureCapabilities
    public final Set getSupportedOutputFormats() {
        boolean rawSupported = false;
        CameraInfo cameraInfo = this.cameraInfo;
        HashSet hashSet = null;
        if (cameraInfo instanceof AdapterCameraInfo) {
            // Asks the adapter's use case config factory for the image-capture config; a null
            // config falls through to the device query below.
            Config config = ((AdapterCameraInfo) cameraInfo).getCameraConfig().getUseCaseConfigFactory().getConfig(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE, 1);
            if (config != null) {
                Config.Option option = ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS;
                // This path decides the answer only when the config carries a
                // supported-resolutions option. The set then holds code 0, plus code 1 if any
                // listed entry has JPEG_R as its format.
                if (config.containsOption(option)) {
                    hashSet = new HashSet();
                    hashSet.add(0);
                    Iterator it = ((List) config.retrieveOption(option)).iterator();
                    while (it.hasNext()) {
                        // Each list entry is a Pair whose first value is a format; the loop stops
                        // at the first JPEG_R match, since one match is enough to add code 1.
                        if (((Integer) ((Pair) it.next()).first).intValue() == ImageFormat.JPEG_R) {
                            hashSet.add(1);
                            break;
                        }
                    }
                }
            }
        }
        // A set built from the config wins outright, so on that path codes 2 and 3 are never
        // reported, even for a RAW-capable camera.
        if (hashSet != null) {
            return hashSet;
        }
        // On the fallback path code 0 is always present.
        HashSet hashSet2 = new HashSet();
        hashSet2.add(0);
        boolean jpegRSupported;
        if (cameraInfo instanceof CameraInfoInternal) {
            // A CameraInfo that is not a CameraInfoInternal cannot be queried, so it reports only
            // code 0.
            jpegRSupported = ((CameraInfoInternal) cameraInfo).getSupportedOutputFormats().contains(Integer.valueOf(ImageFormat.JPEG_R));
        } else {
            jpegRSupported = false;
        }
        if (jpegRSupported) {
            hashSet2.add(1);
        }
        // Formats 2 and 3 are added together, and only when the RAW capability is available and
        // RAW_SENSOR is listed.
        if (cameraInfo instanceof CameraInfoInternal) {
            CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) cameraInfo;
            if (cameraInfoInternal.getAvailableCapabilities().contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW)) {
                rawSupported = cameraInfoInternal.getSupportedOutputFormats().contains(ImageFormat.RAW_SENSOR);
            }
        }
        if (rawSupported) {
            hashSet2.add(2);
            hashSet2.add(3);
        }
        return hashSet2;
    }

    /**
     * Delegates directly; returns false for any CameraInfo that is not a CameraInfoInternal.
     */
    @Override // androidx.camera.core.ImageCaptureCapabilities
    public final boolean isCaptureProcessProgressSupported() {
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo instanceof CameraInfoInternal) {
            return ((CameraInfoInternal) cameraInfo).isCaptureProcessProgressSupported();
        }
        return false;
    }

    /**
     * Same delegation rule as isCaptureProcessProgressSupported.
     */
    @Override // androidx.camera.core.ImageCaptureCapabilities
    public final boolean isPostviewSupported() {
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo instanceof CameraInfoInternal) {
            return ((CameraInfoInternal) cameraInfo).isPostviewSupported();
        }
        return false;
    }
}
