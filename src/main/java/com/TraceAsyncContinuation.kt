/*
 * Holds the suspended state of traceAsync across suspension, in traceName, traceCookie and result.
 * invokeSuspend records the incoming result and flags label. It then calls traceAsync again
 * through an untyped cast, passing null, 0 and null with itself as the continuation.
 */
@file:Suppress("EXPOSED_SUPER_CLASS", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// ContinuationImpl is internal to the standard library.

package com

import androidx.tracing.traceAsync
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TraceAsyncContinuation (completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var traceName: String? = null
    var traceCookie = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low state bits.
        label = label or Int.MIN_VALUE
        // Re-enters traceAsync with this continuation.
        val traceAsyncFunction: suspend (String, Int, suspend () -> Any?) -> Any? = ::traceAsync
        @Suppress("UNCHECKED_CAST")
        return (traceAsyncFunction as (String?, Int, (suspend () -> Any?)?, Continuation<Any?>) -> Any?)
            .invoke(null, 0, null, this)
    }
}
