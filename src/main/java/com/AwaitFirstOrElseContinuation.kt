/*
 * Continuation for a suspended awaitFirstOrElse call on a Publisher. When resumed, invokeSuspend
 * stores the outcome in result, marks state and calls awaitFirstOrElse again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.reactive.awaitFirstOrElse
import org.reactivestreams.Publisher

internal class AwaitFirstOrElseContinuation(completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var publisher: Any? = null
    var defaultValue: (() -> Any?)? = null
    /**
     * Starts as a successful null and is replaced with the resumed outcome before re-entry.
     */
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resumed so awaitFirstOrElse reads its state back from this continuation
        this.state = this.state or Int.MIN_VALUE
        val resume = Publisher<Any?>::awaitFirstOrElse as (Publisher<Any?>?, (() -> Any?)?, Continuation<Any?>) -> Any?
        return resume(null, null, this)
    }

}
