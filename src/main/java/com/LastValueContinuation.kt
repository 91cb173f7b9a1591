/*
 * Holds Flow.last's state across a suspension: a spilled value and the reference that keeps the
 * latest element seen. When resumed, invokeSuspend stores the result, flags a resumption and calls
 * last again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class LastValueContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    internal var spilledValue: Any? = null
    internal var lastRef: Ref.ObjectRef<Any?>? = null
    internal var result: Result<Any?> = Result.success(null)
    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = Integer.MIN_VALUE or this.label
        // re-enters last, which restores its state from this continuation
        val lastFunction: suspend Flow<Any?>.() -> Any? = Flow<Any?>::last
        // The cast exposes the plain form taking receiver and continuation; the receiver is null,
        // leaving last to read its state from this object.
        return (lastFunction as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }

}
