/*
 * Holds the required restaurantId query parameter as a serializable data class.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class DealstackQueryParamsV1(
    val restaurantId: String,
)
