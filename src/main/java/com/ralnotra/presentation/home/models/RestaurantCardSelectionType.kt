/*
 * Names two ways a restaurant card gets selected: pin pressed or scrolled.
 */
package com.ralnotra.presentation.home.models

enum class RestaurantCardSelectionType {
    PIN_PRESSED,
    SCROLLED,
}
