/*
 * Holds the resumption state for OrderImplementation.allOffersInBag. When the awaited work
 * finishes, invokeSuspend records the outcome and calls allOffersInBag again, passing this object
 * as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AllOffersInBagContinuation(
    val implementation: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultData: Any? = null
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the whole Result, success or failure, and does not unwrap it into a plain value.
        resultData = result
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        return (implementation::allOffersInBag as (Continuation<Any?>) -> Any?)(this)
    }
}
