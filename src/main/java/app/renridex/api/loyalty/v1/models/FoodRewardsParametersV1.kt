/*
 * Serializable wrapper for one optional restaurantId, null unless supplied.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class FoodRewardsParametersV1(
    val restaurantId: String? = null
)
