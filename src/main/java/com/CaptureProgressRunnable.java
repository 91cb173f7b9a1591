/*
 * Runnable that delivers one capture-progress event to the capture callback held in a
 * CameraUseCaseAdapter container. The constructor stores the session, request and partial result,
 * and run later passes all three to onCaptureProgressed unchanged.
 */
package com;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureProgressRunnable implements Runnable {
    /**
     * Chooses the switch branch in run. Both branches make the same call, so every value behaves
     * the same.
     */
    public final int kind;
    public final CameraUseCaseAdapter.CaptureCallbackContainer callbackContainer;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    public CaptureProgressRunnable(
            CameraUseCaseAdapter.CaptureCallbackContainer container,
            CameraCaptureSession session,
            CaptureRequest request,
            CaptureResult result,
            int kind) {
        this.kind = kind;
        this.callbackContainer = container;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                // The callback is looked up from the container when the task executes, not when it
                // is built.
                this.callbackContainer.getCaptureCallback().onCaptureProgressed(this.session, this.request, this.result);
                return;
            default:
                CameraCallbackMap.Companion companion2 = CameraCallbackMap.Companion;
                this.callbackContainer.getCaptureCallback().onCaptureProgressed(this.session, this.request, this.result);
                return;
        }
    }
}
