/*
 * Holds the resumption state of retrofit's suspendAndThrow extension on Exception. It needs only a
 * result and a label because nothing else is kept across the suspension. invokeSuspend stores the
 * result and re-enters the function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import retrofit2.suspendAndThrow

class SuspendAndThrowContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks a resumption by setting the sign bit.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        return (Exception::suspendAndThrow as (Exception?, Continuation<Any?>) -> Any?)(null, this)
    }
}
