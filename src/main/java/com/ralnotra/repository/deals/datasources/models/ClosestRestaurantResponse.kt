/*
 * Serializable data class pairing an Int id with a Float distanceInMeters.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class ClosestRestaurantResponse(
  val id: Int,
  val distanceInMeters: Float
)
