/*
 * Calling this object suspends on openCameraWithRetry with a null camera ID and a null error
 * listener, then returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.camera.camera2.pipe.compat.RetryingCameraStateOpenerImpl

class CameraOpenRetryContinuation(val opener: RetryingCameraStateOpenerImpl) {
    suspend operator fun invoke() = opener.openCameraWithRetry(cameraId = null, cameraErrorListener = null)
}
