/*
 * Shared PluginError constants for the restaurant plugin, each pairing a numeric code with a
 * message.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

object RestaurantPluginError {

    /**
     * Shares code 404 with couldNotRetrieveRestaurant, so only the message tells these two apart.
     */
    val userCancelledError = PluginError(
        404,
        "Could not retrieve restaurant, User canceled"
    )

    val couldNotRetrieveRestaurant = PluginError(
        404,
        "Could not retrieve restaurant, restaurant for selected id not found"
    )

    val unknownRequest = PluginError(
        400,
        "Unknown request for restaurant plugin"
    )
}
