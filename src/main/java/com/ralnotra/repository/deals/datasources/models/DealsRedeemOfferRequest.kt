/*
 * Serializable request body naming one offer to redeem, built from a DealsOfferKey.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.Serializable

@Serializable
internal data class DealsRedeemOfferRequest (
    val offerId: Int,
    val offerInstanceUniqueId: String
) {
    companion object {
        /**
         * A null offerInstanceUniqueId becomes an empty string, so this field is always non-null
         * in the request.
         */
        fun fromOfferKey(offerKey: DealsOfferKey) = DealsRedeemOfferRequest(
            offerId = offerKey.offerId,
            offerInstanceUniqueId = offerKey.offerInstanceUniqueId ?: ""
        )
    }
}
