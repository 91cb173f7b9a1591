/*
 * Describes the chosen way to receive an order at a restaurant, as a mode type plus an optional
 * store area and optional dining option. These are immutable data holders with no behaviour.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class SelectedPointOfDistribution(
    val name: String,
    val type: Type,
    val storeArea: String? = null,
    val selectedDiningOption: SelectedDiningOption? = null
) {
    enum class Type {
        CURBSIDE,
        DRIVETHRU,
        LOBBY,
        LOBBY_SINGLE,
        LOBBY_FAMILY,
        TABLESERVICE,
        TABLESERVICE_SINGLE,
        TABLESERVICE_FAMILY,
        DELIVERY,
        WALK_THRU,
        SELF_RECOVERY
    }

    /**
     * Eat-in or takeout choice within a mode; additionalPrice is optional and defaults to null.
     */
    data class SelectedDiningOption(
        val type: DiningOptionType,
        val name: String,
        val additionalPrice: Int? = null
    ) {
        enum class DiningOptionType {
            EATIN,
            TAKEOUT
        }
    }
}
