/*
 * Serializable body for AddDealstackOffer. Decoding fails without offerPropositionId or
 * restaurantId, and a missing offerInstanceId becomes null.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class AddDealstackOfferRequestV1(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    val restaurantId: String
)
