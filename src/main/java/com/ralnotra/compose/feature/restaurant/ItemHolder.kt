/*
 * Holds a mutable list of restaurant info rows with an empty-state flag, and maps a nullable open
 * state onto the UI restaurant state.
 */
package com.ralnotra.compose.feature.restaurant

import com.ralnotra.compose.ui.figmacomponents.RestaurantState
import com.ralnotra.presentation.restaurantfinder.models.RestaurantOpenState

import androidx.compose.runtime.Stable
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData

@Stable
data class ItemHolder(
    var items: List<RestaurantInfoData>,
    var showEmptyState: Boolean = false,
)

fun RestaurantOpenState?.toRestaurantState(): RestaurantState {
    return when (this) {
        RestaurantOpenState.Open -> RestaurantState.OPEN
        RestaurantOpenState.ClosingSoon -> RestaurantState.CLOSING_SOON
        RestaurantOpenState.Closed -> RestaurantState.CLOSED
        // A missing open state is treated as open, not closed.
        null -> RestaurantState.OPEN
    }
}
