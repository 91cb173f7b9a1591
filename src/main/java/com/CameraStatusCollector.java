/*
 * Flow collector that forwards camera availability changes to a Camera2CameraController. Each
 * emitted value is cast to CameraStatusMonitor.CameraStatus. Available and unavailable statuses
 * are checked against the controller's camera id before being passed on, and any other status is
 * ignored.
 */
package com;

import androidx.camera.camera2.pipe.CameraId;
import androidx.camera.camera2.pipe.compat.Camera2CameraController;
import androidx.camera.camera2.pipe.internal.CameraStatusMonitor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CameraStatusCollector implements FlowCollector {

    public final Camera2CameraController controller;

    public CameraStatusCollector(Camera2CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a CameraStatus fails this cast with ClassCastException.
        CameraStatusMonitor.CameraStatus status = (CameraStatusMonitor.CameraStatus) value;

        if (status instanceof CameraStatusMonitor.CameraStatus.CameraAvailable) {
            String oldCameraId = ((CameraStatusMonitor.CameraStatus.CameraAvailable) status).getCameraId_Dz_R5H8();
            String newCameraId = controller.getCameraId_Dz_R5H8();
            // A status for a different camera breaks the invariant and throws
            // IllegalStateException instead of being forwarded, so the controller only sees
            // statuses for its own camera.
            if (!CameraId.equals_impl0(oldCameraId, newCameraId)) {
                throw new IllegalStateException("Check failed.");
            }
            Camera2CameraController._access$onCameraStatusChanged(controller, status);
            return Unit.INSTANCE;
        }

        if (status instanceof CameraStatusMonitor.CameraStatus.CameraUnavailable) {
            String oldCameraId = ((CameraStatusMonitor.CameraStatus.CameraUnavailable) status).getCameraId_Dz_R5H8();
            String newCameraId = controller.getCameraId_Dz_R5H8();
            if (!CameraId.equals_impl0(oldCameraId, newCameraId)) {
                throw new IllegalStateException("Check failed.");
            }
            Camera2CameraController._access$onCameraStatusChanged(controller, status);
            return Unit.INSTANCE;
        }

        // Other status kinds finish the emission without touching the controller.
        return Unit.INSTANCE;
    }
}
