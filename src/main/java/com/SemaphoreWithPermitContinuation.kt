@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class SemaphoreWithPermitContinuation(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    /**
     * These fields hold the semaphore and block across the suspension. invokeSuspend passes nulls,
     * and the call reads them back from here.
     */
    var semaphore: Semaphore? = null
    var block: (() -> Any?)? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks this object as resuming, so the call continues from label instead of
        // starting over.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        val withPermit = withPermitReference as (Semaphore?, (() -> Any?)?, Continuation<Any?>) -> Any?
        return withPermit(null, null, this)
    }
}

/**
 * Held as a function value so invokeSuspend can cast it to take the continuation as a trailing
 * argument.
 */
private val withPermitReference: suspend Semaphore.(() -> Any?) -> Any? = Semaphore::withPermit
