/*
 * Forwards the edit-pickup-option event and its Emitter to the bound view model's
 * onEditPickupOptionPressed, exposing that method as a suspend handler value typed to this one
 * event.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's edit-pickup-option handler.
class EditPickupOptionPressedHandler(arity: Int, receiver: Any?, owner: Class<*>,name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.EditPickupOptionPressed, Emitter) -> Any? {
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.EditPickupOptionPressed,emitter: Emitter): Any? {
        // A receiver that is not the view model throws ClassCastException; otherwise the call
        // suspends until the view model handler completes and returns its result.
        return (receiver as C3OrderFulfillmentRestaurantSelectionViewModel).onEditPickupOptionPressed(event, emitter)
    }
}
