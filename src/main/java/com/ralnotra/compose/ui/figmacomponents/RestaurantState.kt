/*
 * Names the three opening states a restaurant can be in.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class RestaurantState {
    OPEN, CLOSED, CLOSING_SOON
}
