/*
 * Holds the state of a suspended restaurantCatalogRepositoryOrNull call on OrderImplementation. On
 * resume it records the result, sets the sign bit of label while keeping its lower bits, and calls
 * that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending OrderImplementation.restaurantCatalogRepositoryOrNull call.
internal class RestaurantCatalogContinuation2(
    val implementation: OrderImplementation,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null
    var lookupKey: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The null fills the method's single value parameter.
        return (implementation::restaurantCatalogRepositoryOrNull as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
