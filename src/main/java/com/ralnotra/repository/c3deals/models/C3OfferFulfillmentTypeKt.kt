/*
 * Extension form of the FulfillmentType mapping; keep it matching C3OfferFulfillmentType.from,
 * which encodes the same two cases.
 */
@file:JvmName("C3OfferFulfillmentTypeKt")

package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.FulfillmentType

fun FulfillmentType.toC3DealOfferFulfillmentType(): C3OfferFulfillmentType {
    return when (this) {
        FulfillmentType.PICKUP -> C3OfferFulfillmentType.Pickup
        FulfillmentType.DELIVERY -> C3OfferFulfillmentType.McDelivery
    }
}
