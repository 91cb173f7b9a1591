/*
 * Converts an API Deal into a C3DealOffer, passing fulfillment types and availability to their own
 * converters.
 */
@file:JvmName("C3DealOfferKt")

package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.Deal
import com.ralnotra.core.c3.C3OfferId

fun Deal.toDomainModel(): C3DealOffer {
    // The offer ID pairs the deal's proposition and instance IDs, and map keeps the fulfillment
    // types in order.
    return C3DealOffer(
        id = C3OfferId(
            this.offerPropositionId,
            this.offerInstanceId
        ),
        imageUrl = this.imageUrl,
        imageDescription = this.imageDescription,
        name = this.name,
        fulfillmentTypes = this.fulfillmentTypes.map { it.toC3DealOfferFulfillmentType() },
        availability = this.availability.toDomainModel()
    )
}
