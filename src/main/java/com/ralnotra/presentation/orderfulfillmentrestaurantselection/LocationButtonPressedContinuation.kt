/*
 * Keeps the location-button handler's state during suspension and re-enters it once the awaited
 * result is ready.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's locationButtonPressed handler.
class LocationButtonPressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    var locationArg: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Unlike the sibling classes, the resumed Result lands in locationArg, so that is where
        // the handler finds it.
        locationArg = result
        label = label or Int.MIN_VALUE
        return viewModel.locationButtonPressed(null, null, this)
    }
}
