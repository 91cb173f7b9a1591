/*
 * Holds the paused state of an emitSource call on a CoroutineLiveData. On resume it stores the
 * result, sets label's sign bit to mark a resumption, and calls owner's emitSource again with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LiveDataEmitSourceContinuation(
    val owner: CoroutineLiveData<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var liveData: LiveData<*>? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return (owner::emitSource as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
