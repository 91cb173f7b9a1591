/*
 * Resumes a suspended DealsRepositoryImpl.save call: each resumption stores the result, sets the
 * sign bit of label and runs save again with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for the suspending DealsRepositoryImpl.save call.
 */
class DealsRepositorySaveContinuation(
    val repository: DealsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Kept across resumptions, since invokeSuspend never overwrites it.
     */
    var savedObject: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resuming this continuation.
        label = label or Int.MIN_VALUE
        // The return value, including a possible suspension marker, goes back to the caller
        // unchanged.
        return (repository::save as (Continuation<Any?>) -> Any?)(this)
    }
}
