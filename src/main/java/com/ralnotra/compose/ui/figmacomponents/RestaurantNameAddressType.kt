/*
 * Selects the headline style: DEFAULT gives Headline3, LARGE gives Headline2.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class RestaurantNameAddressType {
    DEFAULT,
    LARGE
}
