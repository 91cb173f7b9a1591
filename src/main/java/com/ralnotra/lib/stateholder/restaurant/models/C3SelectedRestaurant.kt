/*
 * Holds a serializable record of a chosen restaurant where only the id is required, so decoding
 * tolerates absent fields.
 */
package com.ralnotra.lib.stateholder.restaurant.models

import com.ralnotra.core.restaurant.models.Channel
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode to their defaults: null, or Channel.UNKNOWN for channel.
 */
@Serializable
data class C3SelectedRestaurant(
    val id: String,
    val name: String? = null,
    val address: String? = null,
    val coordinates: C3SelectedRestaurant.Coordinates? = null,
    val selectedPointOfDistribution: C3SelectedPointOfDistribution? = null,
    val channel: Channel = Channel.UNKNOWN,
    val channelName: String? = null
) {
    /**
     * Latitude and longitude are both required.
     */
    @Serializable
    data class Coordinates(val latitude: Double, val longitude: Double)
}
