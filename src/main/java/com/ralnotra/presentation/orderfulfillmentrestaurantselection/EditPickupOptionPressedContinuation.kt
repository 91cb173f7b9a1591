/*
 * Stores the edit-pickup-option handler's state over suspensions, with four argument slots plus
 * the awaited result, and re-enters the handler on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's onEditPickupOptionPressed handler.
class EditPickupOptionPressedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    /**
     * These four slots are never set here, so they stay null unless the handler fills them.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    var argument: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        label = label or Int.MIN_VALUE
        // Event and emitter go in as null, so after a resume they are reachable only through this
        // object.
        return viewModel.onEditPickupOptionPressed(null, null, this)
    }
}
