@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for CapturePipelineImpl.d: keeps the resumed result and label between suspensions.
class PipelineContinuation(
    @JvmField val pipeline: CapturePipelineImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var out1: CapturePipelineImpl? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw result value, as the resumed function reads it
        this.result = result.value
        // Setting the sign bit tells d that it is resuming this continuation rather than starting
        // a fresh call.
        label = label or Int.MIN_VALUE
        return this.pipeline.d(this)
    }
}
