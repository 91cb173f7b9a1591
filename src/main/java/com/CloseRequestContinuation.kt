/*
 * Holds resumable state for a suspending call into manager.d: request and label keep their values
 * across suspensions, and invokeSuspend stores the resumed result and re-enters manager.d with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CloseRequestContinuation(
    @JvmField val manager: PruningCamera2DeviceManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var request: RequestClose? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspended call that it is being resumed
        label = label or Int.MIN_VALUE
        return manager.d(null, this)
    }
}
