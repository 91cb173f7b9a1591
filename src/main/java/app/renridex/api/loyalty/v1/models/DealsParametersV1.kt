package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * Represents the query parameters for the deals API
 *
 * @property restaurantId The restaurant id
 */
@Serializable
data class DealsParametersV1(val restaurantId: String? = null)
