/*
 * Keeps the state of a suspended call to the SSE session's b method so it can resume. saved holds
 * a value across the suspension, and result receives what the resumption delivers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.sse.DefaultClientSSESession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class DefaultSessionContinuation(@JvmField val session: DefaultClientSSESession, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var saved: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Records the resumed value and marks label with its sign bit, then calls session.b again with
     * null and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return session.b(null, this)
    }
}
