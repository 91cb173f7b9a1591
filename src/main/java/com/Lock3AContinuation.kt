/*
 * Holds resumption state for Controller3A.lock3A_Qz1gx5w. Its fields carry the lock behaviours, AE
 * mode, completion callback, timeout, listener references and attempt count across suspensions.
 * invokeSuspend stores the incoming Result and sets the sign bit of stateFlags, then calls
 * lock3A_Qz1gx5w again on the stored controller with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.Lock3ABehavior
import androidx.camera.camera2.pipe.graph.Controller3A
import androidx.camera.camera2.pipe.graph.Result3AStateListenerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class Lock3AContinuation(
    private val controller: Controller3A,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var lockBehavior: Lock3ABehavior? = null
    var previousBehavior: Lock3ABehavior? = null
    var aeMode: AeMode? = null
    var callback: ((Boolean) -> Unit)? = null
    var timeout: Long? = null
    var resultRef: Ref.ObjectRef<Result3AStateListenerImpl?>? = null
    var listener: Result3AStateListenerImpl? = null
    var attempt: Int = 0
    var resumeValue: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Every other argument is null or 0 here, so only the continuation is passed through.
        return controller.lock3A_Qz1gx5w(null, null, null, null, null, null, null, null, null, 0, null, null, this)
    }
}
