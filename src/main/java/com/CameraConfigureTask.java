/*
 * Configures a camera and reports the outcome through the camera instance's handler. On success it
 * posts the preview size as a ready message; any exception thrown by configure is caught and
 * posted as a camera-error message instead of being thrown out of run.
 */
package com;

import android.os.Handler;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

public final class CameraConfigureTask implements Runnable {
    public final CameraInstance cameraInstance;

    public CameraConfigureTask(CameraInstance cameraInstance) {
        this.cameraInstance = cameraInstance;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraInstance cameraInstance = this.cameraInstance;
        CameraManager cameraManager = cameraInstance.c;
        try {
            cameraManager.configure();
            Handler handler = cameraInstance.d;
            // With no handler set, the result is not delivered anywhere, and no error is raised.
            if (handler != null) {
                handler.obtainMessage(R.id.zxing_prewiew_size_ready, cameraManager.getPreviewSize()).sendToTarget();
            }
        } catch (Exception e) {
            Handler handler2 = cameraInstance.d;
            if (handler2 != null) {
                handler2.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
            }
        }
    }
}
