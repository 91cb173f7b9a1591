/*
 * Holds the resumable state of a suspending call to timeoutAwareConnection on an
 * HttpURLConnection. Each resume stores the incoming result, marks the label, and calls the
 * function again with this object. Its connection, request, result and cause fields keep values
 * across suspension; they are not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import java.net.HttpURLConnection
import io.ktor.client.engine.android.timeoutAwareConnection
import io.ktor.client.request.HttpRequestData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TimeoutAwareConnectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var connection: Any? = null
    var requestData: HttpRequestData? = null
    var connectionResult: Any? = null
    var cause: Throwable? = null
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the suspend function that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // The three value arguments are null, so only this continuation is passed into the
        // re-entered call. Its return value, which may be a suspension marker, goes straight back
        // to the caller.
        return (HttpURLConnection::timeoutAwareConnection as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
