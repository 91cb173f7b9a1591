/*
 * Holds the saved state of a suspending capture-pipeline step. On resume it records the result,
 * flags its label and calls capturePipeline's e again, passing null and zeros for the other
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of the capture pipeline's suspending apply step. */
class CapturePipelineContinuation3 : ContinuationImpl {

    /**
     * This class never writes these fields except result and label2; they are there for the
     * re-entered function to use.
     */
    @JvmField var `$stages`: List<*>? = null
    @JvmField var `$stage`: PipelineTask? = null
    @JvmField var label: Int = 0
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label2: Int = 0
    @JvmField val capturePipeline: CapturePipelineImpl

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        this.label2 = this.label2 or Integer.MIN_VALUE
        return (capturePipeline::e as (Any?, Int, Int, Int, Any?, Continuation<Any?>) -> Any?)(null, 0, 0, 0, null, this)
    }

    constructor(capturePipeline: CapturePipelineImpl, continuation: Continuation<Any?>?) : super(continuation) {
        this.capturePipeline = capturePipeline
    }
}
