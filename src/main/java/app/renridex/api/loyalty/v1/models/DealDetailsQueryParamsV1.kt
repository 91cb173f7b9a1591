package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * Represents the query parameters for the get deal details API
 *
 * @property restaurantId The restaurant id
 * @property offerInstanceId The offer instance id
 */
@Serializable
data class DealDetailsQueryParamsV1(val restaurantId: String? = null, val offerInstanceId: String? = null)
