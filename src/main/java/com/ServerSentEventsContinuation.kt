/*
 * Keeps the state of a suspended HttpClient.serverSentEvents call so it can resume. The client,
 * five saved slots and the open SSE session are kept in fields across suspensions. invokeSuspend
 * hands this object back to the same function to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.HttpClient
import io.ktor.client.plugins.sse.ClientSSESession
import io.ktor.client.plugins.sse.serverSentEvents
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.time.Duration

// kotlin.coroutines.Continuation<java.lang.Object>
class ServerSentEventsContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    /**
     * Client whose serverSentEvents call is in progress; it stays null until the call stores it.
     */
    @JvmField
    var client: HttpClient? = null

    /**
     * Five untyped slots for values that serverSentEvents keeps across a suspension.
     */
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFifth: Any? = null

    /**
     * The SSE session kept between suspensions, so later steps can reach it.
     */
    @JvmField
    var session: ClientSSESession? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the resumed value and sets label's sign bit to mark a resumption.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The function is bound to a local first so that it can be cast below to a plain function
        // that takes an explicit continuation.
        val serverSentEvents: suspend HttpClient.(HttpRequestBuilder.() -> Unit, Duration?, Boolean?, Boolean?, suspend ClientSSESession.() -> Unit) -> Unit =
            HttpClient::serverSentEvents
        // Calls the suspend function directly with this continuation.
        return (serverSentEvents as (HttpClient?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, null, this)
    }
}
