/*
 * Holds the state of a suspended FlowValueCollector.emit call: the saved value, the last result
 * and the label. Resuming records the result, flags label and calls emit again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(
    val collector: FlowValueCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val emit = FlowValueCollector::emit as (FlowValueCollector, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }
}
