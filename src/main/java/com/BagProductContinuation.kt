/*
 * Holds the suspended state of the product's toBagProduct call. The saved fields and label persist
 * between suspensions, and on resumption invokeSuspend records the incoming result, marks label,
 * and calls toBagProduct again with null arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BagProductContinuation(
    val product: Product,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedNumber: Int? = null
    var savedText: String? = null
    var savedState: BagProductState? = null
    var savedValues: Product.AggregatedValues? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so the resumed call can read the value or exception the awaited
        // step produced.
        this.result = result
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the resume point in the lower bits
        // of label is left intact.
        label = label or Integer.MIN_VALUE
        // Re-enters the suspending conversion with this continuation so it resumes from the saved state.
        return (product::toBagProduct as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
