/*
 * Saves the restaurant-item handler's locals and two argument slots while suspended, and calls the
 * handler with itself once resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's restaurantItemPressed handler.
class RestaurantItemPressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    /**
     * Both slots stay null unless the handler sets them before suspending.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var argument: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        label = label or Int.MIN_VALUE
        // Returns whatever the handler gives back, a final value or a suspension marker.
        return viewModel.restaurantItemPressed(null, null, this)
    }
}
