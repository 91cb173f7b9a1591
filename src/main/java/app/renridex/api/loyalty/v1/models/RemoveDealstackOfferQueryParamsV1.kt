package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * Query parameters for removing a dealstack offer.
 */
@Serializable
data class RemoveDealstackOfferQueryParamsV1(
    val restaurantId: String,
    val offerInstanceId: String? = null,
)
