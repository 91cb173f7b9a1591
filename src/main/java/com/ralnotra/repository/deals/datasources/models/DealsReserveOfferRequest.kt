/*
 * Builds the serializable body for reserving a deal offer, always wrapping a single item made from
 * one offer key.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.Serializable

@Serializable
internal data class DealsReserveOfferRequest(val offers: List<ReservationOfferRequestItem>) {
    @Serializable
    internal data class ReservationOfferRequestItem(
        val offerId: Int,
        val offerInstanceId: String?,
    )

    internal companion object {
        fun from(offerKey: DealsOfferKey, isReward: Boolean): DealsReserveOfferRequest {
            val offerRequestItem = ReservationOfferRequestItem(
                offerId = offerKey.offerId,
                offerInstanceId = if (isReward) {
                    offerKey.offerInstanceUniqueId
                } else {
                    null
                }
            )

            // The list always holds exactly one item.
            return DealsReserveOfferRequest(
                offers = listOf(offerRequestItem)
            )
        }
    }
}
