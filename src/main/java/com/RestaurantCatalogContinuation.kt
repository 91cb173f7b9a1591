/*
 * Holds the suspended state of fetchAndUpdateMenus on a RestaurantCatalogImplementation.
 * invokeSuspend saves the result it was resumed with and calls fetchAndUpdateMenus again, passing
 * itself so the call continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RestaurantCatalogContinuation(
    val catalog: RestaurantCatalogImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Holds one value that must survive a suspension.
     */
    var spilled: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the resumption without disturbing the state number.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        return (catalog::fetchAndUpdateMenus as (Continuation<Any?>) -> Any?)(this)
    }
}
