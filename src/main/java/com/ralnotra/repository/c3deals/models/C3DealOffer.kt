/*
 * Immutable deal offer; image fields may be null, while name, fulfillment types and availability
 * are required.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.c3.C3OfferId

data class C3DealOffer(
    val id: C3OfferId,
    val imageUrl: String?,
    val imageDescription: String?,
    val name: String,
    val fulfillmentTypes: List<C3OfferFulfillmentType>,
    val availability: C3OfferAvailability,
)
