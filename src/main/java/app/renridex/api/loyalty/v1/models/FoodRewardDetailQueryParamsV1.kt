/*
 * Serializable holder of two optional values; each is null unless supplied.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class FoodRewardDetailQueryParamsV1(
    val restaurantId: String? = null,
    val offerInstanceId: String? = null
)
