/*
 * Resumes a suspended awaitAtLeast call on a LookAheadSuspendSession. When resumed, it records the
 * outcome and calls awaitAtLeast again with itself as the continuation, so the state carried
 * between calls lives in its fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.LookAheadSuspendSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters LookAheadSuspendSession.awaitAtLeast when resumed.
class AwaitAtLeastContinuation(
    val session: LookAheadSuspendSession,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var count = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the lower bits of label and sets its top bit; count is not touched here.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val awaitAtLeast = session::awaitAtLeast as (Int, Continuation<Any?>) -> Any?
        return awaitAtLeast(0, this)
    }
}
