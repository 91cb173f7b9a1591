@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the saved state of a suspended CapturePipelineImpl.i call.
class CapturePipelineContinuation6(
    val pipelineImpl: CapturePipelineImpl,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * The spilled fields keep i's locals across a suspension, so i can continue from its saved
     * label when resumed.
     */
    var spilledInt0: Int = 0
    var spilledInt1: Int = 0
    var spilledInt2: Int = 0
    var spilledLong: Long = 0L
    var spilledBoolean: Boolean = false
    var spilledPipeline: CapturePipelineImpl? = null
    var spilledList: List<*>? = null
    var spilledOperation: CaptureOperation? = null
    var spilledCloseable: AutoCloseable? = null
    /**
     * Holds the value or failure the suspended call resumed with.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resume so the saved label is used
        label = label or Int.MIN_VALUE
        // Re-enters i with this continuation. The resumed state comes from this object, not from
        // the arguments.
        return pipelineImpl.i(null, 0, 0L, null, false, this)
    }
}
