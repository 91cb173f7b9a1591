@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.gmal.mop.mcd.order.Order
import mcdonalds.core.mcm.containsProductOrDeal

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class ContainsProductOrDealContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * This slot keeps a local across the suspension. containsProductOrDeal is re-entered with null
     * and restores it from here.
     */
    var savedLocal0: Any? = null
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume, so the call continues from label.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (Order::containsProductOrDeal as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
