/*
 * Resumes a suspended Flow.lastOrNull call. Each time invokeSuspend runs, it stores the incoming
 * result, marks the label, and calls lastOrNull again with a null first argument and this object
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.Flow

class LastOrNullContinuation constructor(completion: Continuation<Any?>?) : ContinuationImpl(completion) {


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the called suspend function that this continuation is
        // resuming its own state machine, not starting a new call.
        this.label = this.label or Int.MIN_VALUE
        var result_ = (Flow<Any?>::lastOrNull as (Any?, Continuation<Any?>) -> Any?)(null, this)
        return result_
    }

    var spilledValue: Any? = null
    var lastValueRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
}
