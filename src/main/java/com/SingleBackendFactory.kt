/*
 * Always returns the one backend it was built with, whatever camera context is passed.
 */
package com

import androidx.camera.camera2.pipe.CameraBackend
import androidx.camera.camera2.pipe.CameraBackendFactory
import androidx.camera.camera2.pipe.CameraContext

class SingleBackendFactory(
    val backend: CameraBackend?
) : CameraBackendFactory {

    /**
     * Throws NullPointerException when backend is null.
     */
    override fun create(cameraContext: CameraContext): CameraBackend = backend!!
}
