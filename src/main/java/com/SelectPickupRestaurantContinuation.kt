/*
 * Holds the paused state of OrderViewModel.selectPickupRestaurant. On resume, invokeSuspend
 * records the result, flags the label and calls the method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.ordering.viewmodel.OrderViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class SelectPickupRestaurantContinuation(
    public val orderViewModel: OrderViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var lastResult: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result.value
        // The sign bit makes selectPickupRestaurant resume from its saved label.
        label = label or Int.MIN_VALUE
        // The cast lets the continuation itself be passed in; the value returned is either the
        // final result or the coroutine suspension marker.
        return (orderViewModel::selectPickupRestaurant as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
