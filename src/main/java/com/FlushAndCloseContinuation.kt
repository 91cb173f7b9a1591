/*
 * Keeps ReaderJob.flushAndClose's progress while it is suspended. The spill fields and the
 * iterator hold values flushAndClose needs after resuming, and continuationState tells it where to
 * resume. On resumption, invokeSuspend stores the outcome in rawResult and calls flushAndClose
 * again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ReaderJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlushAndCloseContinuation(
    private val job: ReaderJob,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillIndex: Int = 0
    var spillValue: Any? = null
    var spillOther: Any? = null
    var iterator: Iterator<*>? = null
    var spillThird: Any? = null
    var rawResult: Result<Any?> = Result.success(null)
    var continuationState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // The sign bit is set on top of the saved state, so flushAndClose receives its resume
        // point with that bit marked rather than a plain state value.
        continuationState = continuationState or Integer.MIN_VALUE
        // Re-enters flushAndClose with this continuation so it resumes from the saved state
        return (job::flushAndClose as (Continuation<Any?>) -> Any?)(this)
    }
}
