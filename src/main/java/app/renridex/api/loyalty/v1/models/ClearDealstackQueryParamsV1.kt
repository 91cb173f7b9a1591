/*
 * Serializable holder for a required restaurantId; decoding fails if it is missing.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ClearDealstackQueryParamsV1(
    val restaurantId: String
)
