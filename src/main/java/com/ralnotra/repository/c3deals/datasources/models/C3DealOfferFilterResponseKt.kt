/*
 * Converts a decoded filter response into a domain filter made of its text and a fulfillment type
 * taken from its tag.
 */
@file:JvmName("C3DealOfferFilterResponseKt")

package com.ralnotra.repository.c3deals.datasources.models

import com.ralnotra.repository.c3deals.models.C3DealOfferFilter
import com.ralnotra.repository.c3deals.models.C3OfferFulfillmentType

fun C3DealOfferFilterResponse.toDomainModel(): C3DealOfferFilter? {
    // The match is exact and case-sensitive; a null tag or any other tag makes the whole
    // conversion return null.
    val deliveryMode = when(tag){
        "pickup" -> C3OfferFulfillmentType.Pickup
        "mcdelivery" -> C3OfferFulfillmentType.McDelivery
        else -> return null
    }
    return C3DealOfferFilter(
        text,
        deliveryMode
    )
}
