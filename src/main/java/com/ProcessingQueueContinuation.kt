/*
 * Continuation that re-enters ProcessingQueue's processing loop each time it is resumed, keeping
 * the loop's saved int, last result and label bits between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.core.ProcessingQueue

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ProcessingQueue's processing loop.
class ProcessingQueueContinuation(
    val queue: ProcessingQueue,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedInt: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of labelBits and keeps its lower bits before handing this continuation
        // back to processingLoop.
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        return queue.processingLoop(this)
    }
}
