/*
 * Adapts legacy camera preview frames into SourceData for a barcode preview callback. The size and
 * callback must be set on the public fields before frames arrive, and failures go to the callback
 * instead of being thrown.
 */
package com;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class CameraPreviewAdapter implements Camera.PreviewCallback {
    public final CameraManager cameraManager;
    public PreviewCallback callback;
    public Size previewSize;

    public CameraPreviewAdapter(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CameraManager cManager = this.cameraManager;
        Size previewSize = this.previewSize;
        PreviewCallback previewCallback = this.callback;
        // Without a size or a callback the frame is dropped; an error is reported only when there
        // is a callback to receive it.
        if (previewSize == null || previewCallback == null) {
            if (previewCallback != null) {
                previewCallback.onPreviewError(new Exception("No resolution available"));
                return;
            }
            return;
        }
        try {
            // A null buffer becomes a NullPointerException so the catch below sends it to
            // onPreviewError, like any other runtime failure.
            if (data == null) {
                throw new NullPointerException("No preview data received");
            }
            int previewFormat = camera.getParameters().getPreviewFormat();
            int width = previewSize.width;
            int height = previewSize.height;
            SourceData sourceData = new SourceData(data, width, height, previewFormat, cManager.getCameraRotation());
            // A facing value of 1, which is Camera.CameraInfo.CAMERA_FACING_FRONT, marks the frame
            // mirrored before delivery.
            if (cManager.b.facing == 1) {
                sourceData.setPreviewMirrored(true);
            }
            previewCallback.onPreview(sourceData);
        } catch (RuntimeException e) {
            previewCallback.onPreviewError(e);
        }
    }
}
