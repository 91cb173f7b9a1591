/*
 * Models one redeemable food reward, with its point cost and fulfillment types, decoded by
 * kotlinx.serialization.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input; fulfillmentTypes is decoded through
 * FulfillmentTypeListSerializer.
 */
@Serializable
data class FoodReward(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    val name: String,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val points: Int,
    @Serializable(with = FulfillmentTypeListSerializer::class)
    val fulfillmentTypes: List<FulfillmentType>,
    val availability: DealAvailability? = null
)
