@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.CameraError
import androidx.camera.camera2.pipe.compat.AndroidCameraState
import androidx.camera.camera2.pipe.compat.OpenCameraResult
import androidx.camera.camera2.pipe.core.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Clears the pending open result and, if a timeout was recorded, closes the camera
 * and reports a camera open timeout error.
 */
class CameraOpenTimeoutLambda(
    val cameraOpenResult: Ref.ObjectRef<Any?>,
    val timeoutException: Ref.ObjectRef<Any?>,
    val cameraState: AndroidCameraState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CameraOpenTimeoutLambda(
            cameraOpenResult,
            timeoutException,
            cameraState,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as CameraOpenTimeoutLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.getOrThrow()
        val log = Log.INSTANCE
        // The loggable flags are read here, but nothing is logged in this body.
        log.DEBUG_LOGGABLE
        // The pending result is cleared before the timeout check, so it ends up null on both
        // paths.
        cameraOpenResult.element = null
        // A recorded timeout closes the camera and returns an open-timeout error result. Without
        // one, null is returned and the camera stays open.
        if (timeoutException.element != null) {
            log.ERROR_LOGGABLE
            cameraState.close()
            return OpenCameraResult(null, CameraError.ERROR_CAMERA_OPEN_TIMEOUT)
        }
        return null
    }
}
