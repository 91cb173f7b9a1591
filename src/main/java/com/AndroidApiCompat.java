/*
 * Wraps several camera2 and window-inset framework calls in static helpers, so callers reach these
 * platform APIs through one class. Each helper builds or queries a single framework object and
 * hands it straight back, with no caching and no checks of its own. The two empty methods have no
 * effect.
 */
package com;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.MultiResolutionImageReader;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Range;
import android.util.Size;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class AndroidApiCompat {
    /**
     * Parameters arrive as (format, streams, maxImages) but the constructor takes (streams,
     * format, maxImages), so keep this reordering if the signature changes.
     */
    public static MultiResolutionImageReader createMultiResolutionImageReader(int format, Collection<MultiResolutionStreamInfo> streams, int maxImages) {
        return new MultiResolutionImageReader(streams, format, maxImages);
    }

    public static List<Size> getExtensionSupportedSizes(CameraExtensionCharacteristics characteristics, int extension) {
        List<Size> extensionSupportedSizes;
        // Sizes are requested for SurfaceTexture outputs, which are preview-style surfaces, rather
        // than for an image format.
        extensionSupportedSizes = characteristics.getExtensionSupportedSizes(extension, SurfaceTexture.class);
        return extensionSupportedSizes;
    }

    public static Range<Long> getEstimatedCaptureLatencyRange(CameraExtensionCharacteristics characteristics, int extension, Size size) {
        Range<Long> estimatedCaptureLatencyRangeMillis;
        // 256 is the JPEG image format
        estimatedCaptureLatencyRangeMillis = characteristics.getEstimatedCaptureLatencyRangeMillis(extension, size, 256);
        // The framework may return null when it has no estimate, and that null is passed back
        // unchanged, so callers must check before reading the range bounds.
        return estimatedCaptureLatencyRangeMillis;
    }

    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int extension, List<OutputConfiguration> outputs, Executor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, outputs, executor, stateCallback);
    }

    public static InputConfiguration createInputConfiguration(ArrayList<MultiResolutionStreamInfo> inputs, int format) {
        // One format applies to every stream info in the list when the reprocessing input is
        // built.
        return new InputConfiguration(inputs, format);
    }

    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner roundedCorner;
        // 0 is RoundedCorner.POSITION_TOP_LEFT, and the call yields null when the display reports
        // no rounded corner at that position.
        roundedCorner = windowInsets.getRoundedCorner(0);
        return roundedCorner;
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner roundedCorner;
        // 1 is RoundedCorner.POSITION_TOP_RIGHT, and it yields null in the same way; no helper
        // here exposes the bottom corners.
        roundedCorner = windowInsets.getRoundedCorner(1);
        return roundedCorner;
    }

    public static void noOp() {}

    public static void noOpAlternate() {}
}
