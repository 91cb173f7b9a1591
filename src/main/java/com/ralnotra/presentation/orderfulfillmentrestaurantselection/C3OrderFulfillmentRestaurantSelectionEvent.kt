/*
 * Enumerates, as a sealed hierarchy of Revolver events, the user actions and lifecycle signals the
 * restaurant selection screen reports; because the class is sealed, a when over it can be checked
 * for exhaustiveness.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.telnevel.revolver.RevolverEvent

sealed class C3OrderFulfillmentRestaurantSelectionEvent : RevolverEvent {
    /**
     * Carries its params as one raw String, left for the handler to interpret.
     */
    data class ViewAppeared(val params: String): C3OrderFulfillmentRestaurantSelectionEvent()
    /**
     * Identifies the pressed row by its restaurant id only.
     */
    data class RestaurantListItemPressed(val restaurantId: String) :
        C3OrderFulfillmentRestaurantSelectionEvent()
    data object LocationButtonPressed : C3OrderFulfillmentRestaurantSelectionEvent()
    data object BackToHomePressed : C3OrderFulfillmentRestaurantSelectionEvent()
    data object ConfirmPressed : C3OrderFulfillmentRestaurantSelectionEvent()
    /**
     * Carries the OrderingChannel attached to the toggle press.
     */
    data class ChannelTogglePressed(val inputChannel: OrderingChannel) : C3OrderFulfillmentRestaurantSelectionEvent()
    data object LocationPermissionUpdated : C3OrderFulfillmentRestaurantSelectionEvent()
    data object SearchInputFieldPressed : C3OrderFulfillmentRestaurantSelectionEvent()
    data object EditPickupRestaurantPressed : C3OrderFulfillmentRestaurantSelectionEvent()
    data object EditPickupOptionPressed : C3OrderFulfillmentRestaurantSelectionEvent()
    data object ClosedPressed : C3OrderFulfillmentRestaurantSelectionEvent()
}
