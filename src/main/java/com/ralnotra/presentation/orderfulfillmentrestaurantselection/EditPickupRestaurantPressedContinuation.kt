/*
 * Preserves the edit-pickup-restaurant handler's state, with one extra argument slot, while it
 * waits, then resumes it through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's onEditPickupRestaurantPressed handler.
class EditPickupRestaurantPressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    var firstArg: Any? = null
    var argument: Any? = null
    var label: Int = 0

    /**
     * Runs when the awaited call finishes: records the Result, flags the label and returns
     * whatever the handler returns, which may again be COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        label = label or Int.MIN_VALUE
        return viewModel.onEditPickupRestaurantPressed(null, null, this)
    }
}
