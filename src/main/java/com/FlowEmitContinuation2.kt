/*
 * Keeps the suspended state of EmitFlowCollector.emit between suspensions and re-enters emit on
 * resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the EmitFlowCollector emit coroutine.
class FlowEmitContinuation2(val flowCollector: EmitFlowCollector, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption, letting emit continue from label with the value and
        // result kept here.
        label = label or Int.MIN_VALUE
        return flowCollector.emit(null, this)
    }
}
