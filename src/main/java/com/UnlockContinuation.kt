/*
 * Continuation frame for a suspended unlock step of CapturePipelineImpl. Each resumption stores
 * the incoming result and sets the sign bit of state. It then re-enters the pipeline's unlockAf
 * accessor, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UnlockContinuation(
    val pipeline: CapturePipelineImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var tick: Long = 0
    var closeable: AutoCloseable? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        val timeout = 0L

        return CapturePipelineImpl.`access$unlockAf`(pipeline, timeout, this)
    }
}
