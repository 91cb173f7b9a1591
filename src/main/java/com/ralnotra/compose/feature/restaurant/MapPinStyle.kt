/*
 * Defines the UI map pin styles and maps each domain pin style one-to-one onto the matching UI
 * style.
 */
package com.ralnotra.compose.feature.restaurant

import com.ralnotra.core.restaurant.models.RestaurantPin

enum class MapPinStyle {
    Default, NoMobileOrder
}

fun RestaurantPin.Style.toMapPinStyle(): MapPinStyle {
    return when (this) {
        RestaurantPin.Style.Default -> MapPinStyle.Default
        RestaurantPin.Style.NoMobileOrder -> MapPinStyle.NoMobileOrder
    }
}
