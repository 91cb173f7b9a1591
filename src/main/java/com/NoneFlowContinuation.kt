@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.none

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class NoneFlowContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * These slots keep the flow and predicate while none is suspended. none is re-entered with
     * nulls and restores them from here.
     */
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume rather than a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        val none = noneReference as (Flow<Any?>?, (suspend (Any?) -> Boolean)?, Continuation<Any?>) -> Any?
        return none(null, null, this)
    }
}

/**
 * Held as a function value so invokeSuspend can cast it to take the continuation as a trailing
 * argument.
 */
private val noneReference: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Boolean = Flow<Any?>::none
