/*
 * Enumerates three button styles: directions, order here, select restaurant.
 */
package com.ralnotra.compose.ui.figmacomponents

public enum class RestaurantCardButtonStyle {
    Directions,
    OrderHere,
    SelectRestaurant
}
