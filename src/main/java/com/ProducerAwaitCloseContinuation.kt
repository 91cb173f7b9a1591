@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Saved state of [awaitClose] while it is suspended.
 */
class ProducerAwaitCloseContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var scope: ProducerScope<*>? = null
    @JvmField var block: Function0<Unit>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed, so awaitClose continues from the
        // saved label and reuses scope and block.
        label = label or Int.MIN_VALUE
        // Re-enters awaitClose with this continuation, so it resumes from the saved label.
        return (ProducerScope<*>::awaitClose as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
