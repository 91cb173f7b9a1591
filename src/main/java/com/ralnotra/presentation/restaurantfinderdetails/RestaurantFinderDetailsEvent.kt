/*
 * Lists the inputs the restaurant finder details screen sends as Revolver events. Actions without
 * data are data objects. The two that carry data are data classes, so they compare equal by
 * payload.
 */
package com.ralnotra.presentation.restaurantfinderdetails

import com.ralnotra.presentation.restaurantfinderdetails.models.RestaurantOpeningHoursCategoryType
import com.telnevel.revolver.RevolverEvent

public sealed class RestaurantFinderDetailsEvent : RevolverEvent {
    /**
     * params is passed as a raw String; its format is not defined here.
     */
    public data class ViewAppeared(val params: String) : RestaurantFinderDetailsEvent()

    public data object AddressLinkPressed : RestaurantFinderDetailsEvent()

    /**
     * Carries which opening-hours category was pressed.
     */
    public data class OpeningHoursPressed(
        val openingHoursCategoryType: RestaurantOpeningHoursCategoryType
    ) : RestaurantFinderDetailsEvent()

    public data object PhoneNumberPressed : RestaurantFinderDetailsEvent()
    
    public data object ClosePressed : RestaurantFinderDetailsEvent()

    public data object ActionButtonPressed : RestaurantFinderDetailsEvent()

    public data object NoCompatibleMapFound : RestaurantFinderDetailsEvent()
}
