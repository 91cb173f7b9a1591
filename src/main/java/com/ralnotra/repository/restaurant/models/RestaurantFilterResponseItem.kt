/*
 * Serializable id-and-name pair, listed in a restaurant's facilities.
 */
package com.ralnotra.repository.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
class RestaurantFilterResponseItem(
    val id: String,
    val name: String
)
