/*
 * Holds the suspended state of HttpStatement.fetchResponse so the call can continue after a
 * suspension point. The typed fields keep its locals across suspensions, and label records where
 * to continue. invokeSuspend feeds the resumed outcome back into fetchResponse, passing this
 * object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of HttpStatement.fetchResponse.
class FetchResponseContinuation(
    @JvmField val statement: HttpStatement,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledInt0: Int = 0
    @JvmField var spilledInt1: Int = 0
    @JvmField var spilledObject0: Any? = null
    @JvmField var spilledObject1: Any? = null
    @JvmField var spilledResponse: HttpResponse? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so the resumed fetchResponse can read the outcome from this
        // object.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return (statement::fetchResponse as Function1<Continuation<Any?>, Any?>).invoke(this)
    }
}
