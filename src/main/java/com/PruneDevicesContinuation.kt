/*
 * Holds the suspended state of a suspend call on PruningCamera2DeviceManager. On resume it records
 * the outcome and re-enters that method with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PruneDevicesContinuation(
    private val manager: PruningCamera2DeviceManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var iterator: Iterator<*>? = null
    var currentDevice: CameraDeviceEntry? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Passes null as the first argument and returns either the method's value or the
        // suspension marker.
        return manager.a(null, this)
    }
}
