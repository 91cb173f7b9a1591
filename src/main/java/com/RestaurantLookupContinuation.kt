/*
 * Resumes a suspended selectTableRestaurant call: invokeSuspend stores the incoming result, flags
 * label, and calls selectTableRestaurant again with null for both arguments and this object as the
 * continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant
import com.ralnotra.repository.restaurant.C3RestaurantRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [C3RestaurantRepositoryImpl.selectTableRestaurant]. */
class RestaurantLookupContinuation(
    val repository: C3RestaurantRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var savedText: String? = null
    var savedRestaurant: C3SelectedRestaurant? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so label is negative after every resume.
        label = label or Int.MIN_VALUE
        return (repository::selectTableRestaurant as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
