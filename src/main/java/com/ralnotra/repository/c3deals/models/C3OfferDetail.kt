/*
 * Builds the domain offer detail from a DealDetailsResponseV1 by copying its text fields and
 * converting each fulfillment type.
 */
package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.DealDetailsResponseV1

data class C3OfferDetail(
    val title: String,
    val description: String,
    val imageUrl: String,
    val imageDescription: String?,
    val termsAndConditions: String?,
    val fulfillmentTypes: List<C3OfferFulfillmentType>,
) {
    companion object {
        /**
         * Nullable image description and terms pass through unchanged.
         */
        fun from(response: DealDetailsResponseV1): C3OfferDetail {
            return C3OfferDetail(
                title = response.title,
                description = response.description,
                imageUrl = response.imageUrl,
                imageDescription = response.imageDescription,
                termsAndConditions = response.termsAndConditions,
                fulfillmentTypes = response.fulfillmentTypes.map {
                    // Uses the extension mapper rather than C3OfferFulfillmentType.from. Both map
                    // PICKUP to Pickup and DELIVERY to McDelivery, and the list order is kept.
                    it.toC3DealOfferFulfillmentType()
                }
            )
        }
    }
}
