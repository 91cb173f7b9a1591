/*
 * Maps the loyalty API's food and partner reward responses onto the sealed domain offer. Shared
 * fields are copied as they are, while availability and fulfillment types go through their own
 * conversion extensions.
 */
package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.DealAvailability
import app.renridex.api.loyalty.v1.models.FoodReward
import app.renridex.api.loyalty.v1.models.PartnerReward
import com.ralnotra.core.c3.C3OfferId

internal fun FoodReward.toDomainModel(): C3RewardOffer.Food {
    // The food id pairs the proposition id with the instance id.
    val id = C3OfferId(offerPropositionId, offerInstanceId)
    // A missing availability counts as available
    val domainAvailability = (availability ?: DealAvailability.Available).toDomainModel()
    // map keeps the order of the source list, so fulfillment types come out in the API's order.
    val domainFulfillmentTypes = fulfillmentTypes.map { it.toC3DealOfferFulfillmentType() }

    return C3RewardOffer.Food(
        id,
        imageUrl,
        imageDescription,
        name,
        points,
        domainAvailability,
        domainFulfillmentTypes
    )
}

internal fun PartnerReward.toDomainModel(): C3RewardOffer.Partner {
    // Unlike food rewards, the id has a null instance part, and availability is converted as
    // given, with no default.
    return C3RewardOffer.Partner(
        id = C3OfferId(offerPropositionId, null),
        imageUrl = imageUrl,
        imageDescription = imageDescription,
        name = name,
        points = points,
        availability = availability.toDomainModel()
    )
}
