/*
 * Domain form of a selected restaurant; only the id is required, and channel defaults to
 * Channel.UNKNOWN rather than null.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.core.restaurant.models.Channel

data class C3SelectedRestaurantModel(
    val id: String,
    val name: String? = null,
    val address: String? = null,
    val coordinates: Coordinates? = null,
    val selectedPointOfDistribution: C3SelectedPointOfDistributionModel? = null,
    val channel: Channel = Channel.UNKNOWN,
    val channelName: String? = null
) {
    /**
     * Both values are required whenever coordinates exist.
     */
    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    )
}
