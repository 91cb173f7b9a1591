/*
 * Keeps the suspended state of withFrameNanos on a PausableMonotonicFrameClock and stores the
 * frame callback in onFrame so it survives suspension. invokeSuspend records the result, sets the
 * resumption bit and calls withFrameNanos again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.runtime.PausableMonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WithFrameNanosContinuation(
    val clock: PausableMonotonicFrameClock,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Starts null. It holds the callback that receives the frame time in nanoseconds.
     */
    var onFrame: ((Long) -> Any?)? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        val withFrameNanos: suspend ((Long) -> Any?) -> Any? = clock::withFrameNanos
        // The cast exposes the continuation parameter of the suspend reference, so this object can
        // be passed as the continuation.
        return (withFrameNanos as (((Long) -> Any?)?, Continuation<Any?>) -> Any?)(null, this)
    }
}
