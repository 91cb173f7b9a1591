/*
 * Holds the state of a suspended capture pipeline call between resumptions, as a Kotlin coroutine
 * continuation frame. Its fields keep values across suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CapturePipelineContinuation(
    @JvmField val capturePipeline: CapturePipelineImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var timestamp: Long = 0

    @JvmField
    var label = 0

    @JvmField
    var pipeline: CapturePipelineImpl? = null

    @JvmField
    var captureList: List<*>? = null

    @JvmField
    var requestState: CaptureRequestState? = null

    @JvmField
    var closeable: AutoCloseable? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label2 = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this frame as resumed rather than new, so 3 becomes
        // 0x80000003. The pipeline's a method is then re-entered with this frame.
        this.label2 = this.label2 or Int.MIN_VALUE
        return this.capturePipeline.a(null, 0L, 0, null, this)
    }
}
