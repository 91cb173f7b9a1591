/*
 * Map pin data: position, enabled flag, style, zoom and optional accessibility labels.
 */
package com.ralnotra.core.restaurant.models

data class RestaurantPin(
    val id: String,
    val coordinates: RestaurantCoordinates,
    val isEnabled: Boolean,
    val style: Style,
    val accessibilityRestaurantName: String?,
    val zoom: Float,
    val accessibilityInformation: AccessibilityInformation? = null
) {
    /**
     * Labels for the pin's normal and unavailable states, each nullable.
     */
    data class AccessibilityInformation(
        val accessibilityRestaurantPinLabel: String?,
        val accessibilityUnavailableRestaurantPinLabel: String?
    )

    enum class Style {
        Default,
        NoMobileOrder;

        companion object
    }

    companion object {
        /**
         * Not applied automatically; zoom has no constructor default.
         */
        const val DEFAULT_ZOOM = 10f
    }
}
