/*
 * Forwards the back-to-home event and its Emitter to a
 * C3OrderFulfillmentRestaurantSelectionViewModel bound as receiver, so that view model method can
 * be used as a typed suspend handler.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's back-to-home handler.
class BackToHomePressedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed, Emitter) -> Any? {
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed, emitter: Emitter): Any? {
        // The receiver must be the view model, or the cast throws ClassCastException; the call
        // suspends until the view model's handler completes and returns its result as is.
        return (receiver as C3OrderFulfillmentRestaurantSelectionViewModel).onBackToHomePressed(event, emitter)
    }
}
