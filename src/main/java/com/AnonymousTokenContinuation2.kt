/*
 * Holds getAnonymousToken's state across suspensions: a resume label, a Mutex, a counter and the
 * last result. Resuming calls that method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/** Continuation state for [C3DsAuthenticationStrategyImpl.getAnonymousToken]. */
class AnonymousTokenContinuation2(
    @JvmField val strategy: C3DsAuthenticationStrategyImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField var index: Int = 0
    @JvmField var mutex: Mutex? = null
    @JvmField var result: Any? = null
    @JvmField var count: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this object as a resumption, so the re-entered method reuses
        // it instead of wrapping it in a new continuation.
        index = index or Integer.MIN_VALUE
        return (strategy::getAnonymousToken as (Continuation<Any?>) -> Any?)(this)
    }
}
