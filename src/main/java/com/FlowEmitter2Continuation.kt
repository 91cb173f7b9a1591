/*
 * Holds the suspended state of FlowEmitter2.emit. Each resumption stores the incoming result, sets
 * the sign bit of resumeFlags and calls emit again with a null value and this continuation, so
 * emit continues from the stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [FlowEmitter2.emit]. */
class FlowEmitter2Continuation(
    val emitter: FlowEmitter2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var value: Any? = null

    var result: Result<Any?> = Result.success(null)
    var resumeFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
