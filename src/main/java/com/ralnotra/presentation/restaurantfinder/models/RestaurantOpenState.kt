/*
 * Presentation copy of the open states that search list items map from the repository's own enum.
 */
package com.ralnotra.presentation.restaurantfinder.models

enum class RestaurantOpenState {
    Open,
    ClosingSoon,
    Closed
}
