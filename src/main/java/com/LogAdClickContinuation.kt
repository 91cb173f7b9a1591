/*
 * Holds the state of a suspended logAdClick call on ActivityRepositoryImpl. Its mutable fields
 * keep arguments, a state index and the last result between suspensions. Resuming calls logAdClick
 * again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogAdClickContinuation(
    private val repository: ActivityRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var stateIndex = 0

    var result: Any? = null
    var resultFlags: Int = 0

    /**
     * Stores the resume result before re-entering logAdClick, so the call can read it from this
     * object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // High bit marks this continuation as being resumed
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // The cast lets the function reference be called directly, with this continuation as the
        // last argument.
        return (repository::logAdClick as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(0, null, null, this)
    }
}
