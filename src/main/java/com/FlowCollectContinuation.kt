@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [SourceFlow.collect].
 */
class FlowCollectContinuation(
    val flow: SourceFlow,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var savedLocal: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        // With the flag set on label, collect resumes from its saved state in this continuation
        // instead of starting a new collection.
        return flow.collect(null, this)
    }
}
