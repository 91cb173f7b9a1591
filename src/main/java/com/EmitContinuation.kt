/*
 * Resume point for ExceptionTrackingCollector.emit: keeps the pending value and the delivered
 * result, then re-enters emit with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    @JvmField val collector: ExceptionTrackingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in the sign bit keeps the stored suspension point and marks the next call as a
        // resumption for the re-entered function.
        label = label or Int.MIN_VALUE
        // Re-enters emit, which restores its state from this continuation.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
