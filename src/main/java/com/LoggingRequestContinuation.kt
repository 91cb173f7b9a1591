/*
 * Resumption state for the top-level LoggingKt.d: the fields keep the values that function works
 * with between suspensions, and invokeSuspend calls back into it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.http.HttpMethod

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * No receiver is held, since d is called statically.
 */
class LoggingRequestContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var client: Any? = null
    var request: Any? = null
    var logger: Any? = null
    var url: Any? = null
    var headers: Any? = null
    var method: HttpMethod? = null
    var body: List<*>? = null
    var content: Any? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Eight nulls for the ordinary parameters, then this continuation.
        return LoggingKt.d(null, null, null, null, null, null, null, null, this)
    }
}
