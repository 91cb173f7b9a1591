@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class SemaphoreWithPermitContinuation(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    /**
     * These fields hold the semaphore and block across the suspension in acquire.
     */
    var semaphore: Semaphore? = null
    var block: (() -> Any?)? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks this object as resuming.
        label = label or Int.MIN_VALUE
        // Resumed from acquire, so the permit is held: the block runs and the permit is released,
        // as withPermit goes on after acquire. A failed acquire holds no permit and is rethrown.
        result.getOrThrow()
        val semaphore = semaphore!!
        try {
            return block!!()
        } finally {
            semaphore.release()
        }
    }
}
