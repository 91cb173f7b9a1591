/*
 * Continuation for a suspended camera-ID lookup on devices: invokeSuspend stores the resumed
 * result and re-enters getCameraIds_iAq86To with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.CameraBackend
import androidx.camera.camera2.pipe.internal.CameraDevicesImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraIdsContinuation(
    @JvmField val devices: CameraDevicesImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var backend: CameraBackend? = null
    @JvmField var lastResult: Any? = null
    @JvmField var stateLabel = 0

    override fun invokeSuspend(arg: Result<Any?>): Any? {
        lastResult = arg
        // Setting the sign bit marks this continuation as already in use, so re-entry resumes from
        // stateLabel instead of starting over.
        stateLabel = stateLabel or Integer.MIN_VALUE
        return devices.getCameraIds_iAq86To(null, this)
    }
}
