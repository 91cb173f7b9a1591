/*
 * Domain fulfillment types, with a mapper from the API's FulfillmentType.
 */
package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.FulfillmentType

enum class C3OfferFulfillmentType {
    McDelivery,
    Pickup;

    companion object {
        fun from(response: FulfillmentType): C3OfferFulfillmentType {
            // There is no else branch, so a new FulfillmentType constant stops this from
            // compiling.
            return when (response) {
                FulfillmentType.PICKUP -> Pickup
                FulfillmentType.DELIVERY -> McDelivery
            }
        }
    }
}
