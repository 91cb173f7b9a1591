/*
 * A suspend function object that runs as a step over camera-open results; the Ref it holds is
 * shared with whoever created it, so its write is visible to that holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.OpenCameraResult
import androidx.camera.camera2.pipe.core.Log
import kotlin.jvm.internal.Ref

/**
 * Clears the pending reference and passes the camera result through unchanged.
 */
class OpenCameraResultHandler(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val cameraId: String
) : suspend (OpenCameraResult) -> OpenCameraResult {

    override suspend fun invoke(result: OpenCameraResult): OpenCameraResult {
        if (Log.DEBUG_LOGGABLE) {
            CameraId(cameraId).toString()
        }

        // The reference is cleared before the result is returned, so it holds no value by the time
        // the caller continues.
        resultRef.element = null

        return result
    }
}
