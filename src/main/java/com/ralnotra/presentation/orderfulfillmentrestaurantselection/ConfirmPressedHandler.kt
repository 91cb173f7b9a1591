/*
 * Forwards the confirm event and its Emitter to the bound view model's onConfirmPressed, exposing
 * that method as a suspend handler value typed to ConfirmPressed.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's confirm handler.
class ConfirmPressedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.ConfirmPressed, Emitter) -> Any? {
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.ConfirmPressed, emitter: Emitter): Any? {
        // A receiver that is not the view model throws ClassCastException; otherwise the call
        // suspends until onConfirmPressed completes and passes back its result.
        return (receiver as C3OrderFulfillmentRestaurantSelectionViewModel).onConfirmPressed(event, emitter)
    }
}
