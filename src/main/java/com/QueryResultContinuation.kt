/*
 * Keeps the state of a suspended MapFetcher.fetch call so it can resume. Three saved slots and a
 * map carry values across the suspension, result receives the delivered value, and label records
 * progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class QueryResultContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var savedFirst: Any? = null

    /**
     * The one slot with a declared type, a map of unknown key and value types.
     */
    @JvmField
    var map: Map<*, *>? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Sets label's sign bit to mark a resumption and re-enters MapFetcher.fetch with four nulls
     * and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return MapFetcher.fetch(null, null, null, null, this)
    }
}
