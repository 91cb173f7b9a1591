/*
 * Resumes a suspended emit on the held FlowSink by calling it again with this object as
 * continuation. The value field and the stored result carry state across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowSinkEmitContinuation(private val sink: FlowSink, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var value: Any? = null
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label marks this object as being resumed, not freshly entered.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (sink::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
