/*
 * Declares the closed set of effects for C3 order location as a sealed hierarchy implementing
 * RevolverEffect. Each subtype is either a parameterless object or a data class carrying what the
 * effect needs, such as coordinates, list state or popup texts. Because the class is sealed, a
 * `when` over it can be exhaustive without an else branch, so adding a subtype requires every such
 * `when` to handle it.
 */
package com.ralnotra.presentation.c3orderlocation

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.c3orderlocation.models.LimitedRestaurantBanner
import com.ralnotra.presentation.c3orderlocation.models.RestaurantFilterButton
import com.ralnotra.presentation.c3orderlocation.models.RestaurantListState
import com.ralnotra.presentation.c3orderlocation.models.RestaurantSearchButton
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderLocationEffect : RevolverEffect {

    /**
     * A plain object rather than a data object, so its toString is the default identity form, not
     * the bare type name the data objects below print.
     */
    object AskLocationPermission : C3OrderLocationEffect()

    /**
     * The target coordinates are nullable, so any handler of this effect must cope with a missing
     * center.
     */
    data class GotoLocation(
        val centerCoordinates: RestaurantCoordinates?,
    ) : C3OrderLocationEffect()

    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : C3OrderLocationEffect()

    /**
     * Only the banner is optional; the list state and both buttons must always be supplied
     * together.
     */
    data class ShowRestaurantList(
        val restaurantListState: RestaurantListState,
        val limitedRestaurantBanner: LimitedRestaurantBanner?,
        val restaurantFilter: RestaurantFilterButton,
        val restaurantSearchButton: RestaurantSearchButton,
    ) : C3OrderLocationEffect()

    data class ShowRestaurantDetails(
        val restaurantDetails: RestaurantDetails,
    ) : C3OrderLocationEffect()

    /**
     * All three texts are required and have no defaults.
     */
    data class ShowLocationOutsideBoundsPopup(
        val title: String,
        val body: String,
        val buttonText: String
    ) : C3OrderLocationEffect()

    data object DisplayFilterSelection : C3OrderLocationEffect()

    data object DisplaySearchSection : C3OrderLocationEffect()

    data class DisplayOpeningHourSection(
        val restaurantName: String,
        val openingHoursByWeekday: List<WeekdayOpeningHour>,
        val openingHoursSectionTitle: String,
    ) : C3OrderLocationEffect()

    /**
     * The list type does not rule out an empty list of options.
     */
    data class HandleDirectionsOptions(val navigationOptions: List<RestaurantNavigationOption>) : C3OrderLocationEffect()

    data object MopUnavailable : C3OrderLocationEffect()

    data object ShowNoCompatibleMapFoundPopup : C3OrderLocationEffect()
}
