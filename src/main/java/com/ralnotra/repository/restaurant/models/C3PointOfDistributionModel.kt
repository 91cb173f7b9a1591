/*
 * Immutable data holders describing one restaurant's identity, coordinates and postal address,
 * together with its points of distribution, each carrying its own opening hours and dining
 * options.
 */
package com.ralnotra.repository.restaurant.models

import kotlinx.datetime.LocalDateTime

data class C3PointOfDistributionModel(
    val restaurantInformation: RestaurantInformation,
    val pointOfDistributions: List<PointOfDistribution>,
) {
    data class RestaurantInformation(
        val restaurantId: String,
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val address: Address,
    )

    data class Address(
        val streetAddress: String,
        val city: String,
        val state: String,
        val country: String,
        val postCode: String,
    )

    /**
     * isSelected defaults to false and eatingLocationId to null, so callers may omit both when
     * building an entry.
     */
    data class PointOfDistribution(
        val storeArea: String,
        val type: PodType,
        val requiresLocationIdentifier: Boolean,
        val isOpen: Boolean,
        val openingHours: List<OpeningHour>,
        val diningOption: List<DiningOption>,
        val isSelected: Boolean = false,
        val eatingLocationId: String? = null,
    )

    /**
     * opens and closes are kotlinx LocalDateTime values, which carry no time zone.
     */
    data class OpeningHour(
        val isCurrent: Boolean,
        val opens: LocalDateTime,
        val closes: LocalDateTime,
    )

    data class DiningOption(
        val additionalPrice: Int,
        val type: DiningOptionType,
        val isSelected: Boolean = false,
    )
}
