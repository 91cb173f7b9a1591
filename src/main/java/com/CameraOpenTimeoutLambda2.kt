@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.CameraError
import androidx.camera.camera2.pipe.compat.OpenCameraResult
import androidx.camera.camera2.pipe.core.Log

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// Clears the pending result and reports a camera open timeout
class CameraOpenTimeoutLambda2(
    val resultRef: Ref.ObjectRef<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    
    /**
     * Each run uses a fresh copy bound to the given completion, sharing the same resultRef.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CameraOpenTimeoutLambda2(resultRef, completion as Continuation<Any?>) as Continuation<Unit>
    }
    
    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as CameraOpenTimeoutLambda2).invokeSuspend(Result.success(Unit))
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The debug flag is read, but no message is logged
        Log.DEBUG_LOGGABLE
        // Clearing the shared ref drops any pending result, so later reads of it see null rather
        // than a stale value.
        resultRef.element = null
        // Return the timeout result
        return OpenCameraResult(
            errorCode = CameraError.ERROR_CAMERA_OPEN_TIMEOUT
        )
    }
}
