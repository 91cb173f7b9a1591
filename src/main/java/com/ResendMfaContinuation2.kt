/*
 * Continuation for the suspending asC3ResendMfaResponse call: on resume it stores the result and
 * re-enters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.authentication.datasources.c3.converters.asC3ResendMfaResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResendMfaContinuation2(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var input: Any? = null
    var cachedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the continuation as resumed, so the re-entered function can
        // tell this apart from a first call.
        label = label or Int.MIN_VALUE
        return (HttpResponse::asC3ResendMfaResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
