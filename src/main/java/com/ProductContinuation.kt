/*
 * Holds the suspension state for implementation.product: invokeSuspend stores the resumed result,
 * sets the resumption flag on label and calls product again with this frame as its continuation so
 * it resumes where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProductContinuation(
    val implementation: RestaurantCatalogImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * The five savedArg fields give the suspending call slots to keep values across a suspension.
     */
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        // The sign bit tells the re-entered call to reuse this frame.
        this.label = label or Int.MIN_VALUE
        (implementation::product as (Long, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(0L, null, null, null, this)
    }

}
