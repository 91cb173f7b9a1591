/*
 * Resumes a suspended CapturePipelineImpl call. invokeSuspend keeps the unwrapped result value,
 * which the @file:Suppress makes reachable, and sets the sign bit of label. It then re-enters
 * pipeline.k with 0L, null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.camera.camera2.impl.ResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CaptureResultContinuation(
    private val pipeline: CapturePipelineImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var resultListener: ResultListener? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return pipeline.k(0L, null, this)
    }
}
