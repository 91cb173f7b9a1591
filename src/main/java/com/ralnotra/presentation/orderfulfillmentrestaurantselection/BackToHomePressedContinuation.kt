/*
 * Keeps the back-to-home handler's locals alive across a suspension and calls that handler again
 * on resume; the suppressions let this file extend the stdlib's ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's onBackToHomePressed handler.
class BackToHomePressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    var argument: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        // Sets the top bit, so label 1 becomes -2147483647, a negative value the handler can see
        // on re-entry.
        label = label or Int.MIN_VALUE
        return viewModel.onBackToHomePressed(null, null, this)
    }
}
