package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for the open status of a restaurant.
 * @param key The string representation of the enum entry.
 */
enum class RestaurantStatus(val key: String) {
    /**
     * Keys are lowercase words with spaces, so they differ from the entry names.
     */
    Open("open"),
    Closed("closed"),
    PickupUnavailable("pickup unavailable"),
    DeliveryUnavailable("delivery unavailable"),
    ClosingSoon("closing soon")
}
