/*
 * Forwards a restaurant list item press and its Emitter to the bound view model's
 * restaurantItemPressed, exposing that method as a suspend handler value typed to
 * RestaurantListItemPressed.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's restaurant-item handler.
class RestaurantListItemPressedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.RestaurantListItemPressed, Emitter) -> Any? {
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.RestaurantListItemPressed, emitter: Emitter): Any? {
        // A receiver that is not the view model throws ClassCastException; otherwise the call
        // suspends until restaurantItemPressed completes and returns its result.
        return (this.receiver as C3OrderFulfillmentRestaurantSelectionViewModel).restaurantItemPressed(event, emitter)
    }
}
