/*
 * Factory hook through which the camera library gets its device surface manager. It builds a
 * CameraSurfaceAdapter from the given context, camera manager object and set of available camera
 * ids.
 */
package com;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraSurfaceAdapter;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set availableCameraIds) throws InitializationException {
        // A new adapter is created on every call; nothing is cached here.
        return new CameraSurfaceAdapter(context, cameraManager, availableCameraIds);
    }
}
