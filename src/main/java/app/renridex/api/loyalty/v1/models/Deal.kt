package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the JSON; name, fulfillmentTypes and availability must
 * be present or decoding fails.
 */
@Serializable
data class Deal(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    /** The name associated with an offer proposition. */
    val name: String,
    val imageUrl: String? = null,
    /** The description to use for the image. */
    val imageDescription: String? = null,
    @Serializable(with = FulfillmentTypeListSerializer::class)
    val fulfillmentTypes: List<FulfillmentType>,
    val availability: DealAvailability
)
