@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.Job

/**
 * Saved state of [JobAwareCollector.emit] while it is suspended.
 */
class EmitContinuation2(
    @JvmField val owner: JobAwareCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var job: Job? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed. Emit then continues from the
        // saved label instead of starting a new call.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation, so it resumes from the saved label.
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
