/*
 * Models a named distribution point with its type, open state, optional text fields and dining
 * options.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

/**
 * isSelected defaults to false and diningOptions defaults to an empty list.
 */
data class PointOfDistribution(
    val name: String,
    val type: Type,
    val isOpen: Boolean,
    val openingRange: String?,
    val description: String?,
    val isSelected: Boolean = false,
    val diningOptions: List<DiningOption> = listOf()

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
}
