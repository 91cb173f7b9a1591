/*
 * Turns a restaurant with open state into a map pin, and picks the pin style from where the finder
 * was opened and whether the restaurant supports mobile ordering.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

fun RestaurantPin.Companion.from(restaurant: RestaurantWithOpenState, isMop: Boolean): RestaurantPin? {
    // A restaurant without an id gives no pin.
    return restaurant.id?.let {
        // The pin is enabled in every open state except Closed, and its zoom is fixed at 10.
        RestaurantPin(
            id = it,
            accessibilityRestaurantName = restaurant.name,
            coordinates = RestaurantCoordinates(latitude = restaurant.latitude, longitude = restaurant.longitude),
            isEnabled = restaurant.openState != RestaurantWithOpenState.OpenState.Closed,
            style = RestaurantPin.Style.from(
                restaurant.mopEnabled,
                origin = when (isMop) {
                    true -> Route.RestaurantFinder.Origin.Mop
                    false -> Route.RestaurantFinder.Origin.RestaurantFinder
                }
            ),
            zoom = 10f,
        )
    }
}

/**
 * Only the Mop origin looks at mobile ordering support; the other two origins always get Default.
 */
fun RestaurantPin.Style.Companion.from(doesRestaurantSupportMop: Boolean, origin: Route.RestaurantFinder.Origin): RestaurantPin.Style {
    return when (origin) {
        Route.RestaurantFinder.Origin.RestaurantFinder -> RestaurantPin.Style.Default
        Route.RestaurantFinder.Origin.SmartWebView -> RestaurantPin.Style.Default
        Route.RestaurantFinder.Origin.Mop -> if (doesRestaurantSupportMop) {
            RestaurantPin.Style.Default
        } else {
            RestaurantPin.Style.NoMobileOrder
        }
    }
}
