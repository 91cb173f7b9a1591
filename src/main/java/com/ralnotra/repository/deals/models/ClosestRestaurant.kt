/*
 * Holds a restaurant id and distance; from() turns an integer id into text.
 */
package com.ralnotra.repository.deals.models

data class ClosestRestaurant(
    val id: String,
    val distanceInMeters: Float,
) {
    companion object {
        fun from(id: Int, distanceInMeters: Float) = ClosestRestaurant(id.toString(), distanceInMeters)
    }
}
