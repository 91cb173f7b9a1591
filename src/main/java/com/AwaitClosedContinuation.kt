/*
 * Holds the suspended state of Camera2CameraController.awaitClosed: when resumed it stores the
 * incoming result, flags label and calls awaitClosed again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.compat.Camera2CameraController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitClosedContinuation(
    val controller: Camera2CameraController, continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit follows the Kotlin state-machine convention, which tells
        // awaitClosed this call is a resume and not a fresh call.
        label = label or Int.MIN_VALUE
        return (controller::awaitClosed as (Continuation<Any?>) -> Any?)(this)
    }
}
