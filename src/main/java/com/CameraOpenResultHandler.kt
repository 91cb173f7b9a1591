@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.OpenCameraResult
import androidx.camera.camera2.pipe.core.Log
import kotlin.jvm.internal.Ref

class CameraOpenResultHandler(
    private val ref: Ref.ObjectRef<Any?>,
    private val cameraId: String
) : suspend (OpenCameraResult) -> OpenCameraResult {

    override suspend fun invoke(result: OpenCameraResult): OpenCameraResult {
        // The camera id text is only built when debug logging is on and is not used further.
        if (Log.DEBUG_LOGGABLE) {
            CameraId(cameraId).toString()
        }
        // Clears the shared reference before returning the result unchanged, so the holder no
        // longer keeps its earlier value.
        ref.element = null
        return result
    }
}
