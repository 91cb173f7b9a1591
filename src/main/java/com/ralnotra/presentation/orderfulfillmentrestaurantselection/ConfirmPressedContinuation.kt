/*
 * Saves the confirm handler's locals while it is suspended, including one extra argument slot, and
 * resumes it by calling the handler with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's onConfirmPressed handler.
class ConfirmPressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    /**
     * Never written in this class; only the handler fills and reads it around a suspension.
     */
    var firstArg: Any? = null
    var argument: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        label = label or Int.MIN_VALUE
        return viewModel.onConfirmPressed(null, null, this)
    }
}
