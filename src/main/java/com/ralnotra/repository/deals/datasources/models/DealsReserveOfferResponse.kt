/*
 * Decodes a reserve-offer response into per-offer items, each carrying a reserve id, optional
 * instance, expiry, promotion, error and status fields, and deriving its offer key.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DealsReserveOfferResponse(
    val offers: List<ReservedOfferResponseItem>
) {
    @Serializable
    data class ReservedOfferResponseItem(
        val offerId: Int,
        val offerReserveId: String,
        val offerInstanceId: String? = null,
        val offerReserveExpiryTimeUtc: Instant? = null,
        val promotionXml: String? = null,
        val errorMessage: String? = null,
        val statusCode: String? = null,
    ) {
        /**
         * Rebuilt on each read; empty and null instance ids both pass as null.
         */
        val offerKey: DealsOfferKey
            get() = DealsOfferKey(
                offerId,
                offerInstanceId.takeIf { !it.isNullOrEmpty() }
            )
    }
}
