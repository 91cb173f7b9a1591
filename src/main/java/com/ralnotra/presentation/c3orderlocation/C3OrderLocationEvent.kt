/*
 * Defines the closed set of events that the order-location screen can send, each a RevolverEvent;
 * cases with a payload are data classes carrying a restaurant id, coordinates or text, and cases
 * without one are singleton data objects.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.RevolverEvent

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class C3OrderLocationEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3OrderLocationEvent()
    data object SearchButtonPressed : C3OrderLocationEvent()
    data object LocationButtonPressed : C3OrderLocationEvent()
    data class SelectRestaurant(val restaurantId: String) : C3OrderLocationEvent()
    data object DirectionButtonPressed : C3OrderLocationEvent()
    data object FavoriteButtonPressed : C3OrderLocationEvent()
    data class RestaurantDetailsPressed(val restaurantId: String) : C3OrderLocationEvent()
    data class RestaurantPinPressed(val restaurantId: String) : C3OrderLocationEvent()
    /**
     * Carries the coordinates of the area to search as plain Double values.
     */
    data class SearchThisAreaPressed(val latitude: Double, val longitude: Double) : C3OrderLocationEvent()
    data object PhoneButtonPressed : C3OrderLocationEvent()
    data object FilterButtonPressed : C3OrderLocationEvent()
    data object LocationPermissionUpdated : C3OrderLocationEvent()
    data object InfoBannerClosePressed : C3OrderLocationEvent()
    data class OpeningHoursPressed(val categoryName: String) : C3OrderLocationEvent()
    data object ClosedPressed : C3OrderLocationEvent()
    data object NoCompatibleMapFound : C3OrderLocationEvent()
}
