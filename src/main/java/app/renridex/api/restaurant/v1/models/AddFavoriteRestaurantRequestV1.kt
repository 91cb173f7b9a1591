/*
 * Serializable request body that names one restaurant, by id, to add as a favorite.
 */
package app.renridex.api.restaurant.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class AddFavoriteRestaurantRequestV1(
    val id: String,
)
