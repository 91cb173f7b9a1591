/*
 * Defines the closed set of user and map events the restaurant finder emits as RevolverEvent
 * subtypes. Events without data are singletons with fixed toString names, and events carrying an
 * id or params are data classes compared by value. Because the class is sealed, a `when` over
 * these events can be exhaustive without an else branch.
 */
package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.RevolverEvent

sealed class RestaurantFinderEvent : RevolverEvent {
    /**
     * The params travel as one opaque string and are not parsed here.
     */
    data class ViewAppeared(val params: String) : RestaurantFinderEvent()
    data object MapLoadComplete : RestaurantFinderEvent() {
        override fun toString(): String = "MapLoadComplete"
    }

    data object NoCompatibleMapFound : RestaurantFinderEvent() {
        override fun toString(): String = "NoCompatibleMapFound"
    }
    data object LocationButtonPressed : RestaurantFinderEvent() {
        override fun toString(): String = "LocationButtonPressed"
    }
    data object SearchButtonPressed : RestaurantFinderEvent() {
        override fun toString(): String = "SearchButtonPressed"
    }
    data object FilterMenuButtonPressed : RestaurantFinderEvent() {
        override fun toString(): String = "FilterMenuButtonPressed"
    }
    data class FilterPressed(val id: String) : RestaurantFinderEvent()
    data class PinPressed(val restaurantId: String) : RestaurantFinderEvent()
    data object DetailsClosePressed : RestaurantFinderEvent() {
        override fun toString(): String = "DetailsClosePressed"
    }
    data class ActionButtonPressed(val restaurantId: String) : RestaurantFinderEvent()
    data class ViewDetailsLinkPressed(val id: String) : RestaurantFinderEvent()
}
