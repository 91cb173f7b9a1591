/*
 * Copies a selected restaurant's id, name, address and channel name into the display model and
 * rebuilds its coordinates as the display type.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedRestaurant
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel

class SelectedRestaurantDisplayBuilderImpl : SelectedRestaurantDisplayBuilder {
    override fun generateSelectedRestaurantDisplayModel(selected: C3SelectedRestaurantModel): SelectedRestaurant {
        // Missing coordinates stay null instead of failing the conversion.
        return SelectedRestaurant(
            id = selected.id,
            name = selected.name,
            address = selected.address,
            coordinates = selected.coordinates?.let { coordinates ->
                SelectedRestaurant.Coordinates(
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                )
            },
            channelName = selected.channelName,
        )
    }
}
