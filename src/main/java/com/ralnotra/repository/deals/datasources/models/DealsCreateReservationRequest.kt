/*
 * Builds the serializable body of a deals reservation request from an offer key. The companion
 * factory maps the application type, chooses whether an offer or an offer instance is reserved,
 * and adds token generation only when a scope is given.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.deals.models.DealsApplicationType
import kotlinx.serialization.Serializable

@Serializable
data class DealsCreateReservationRequest(
    val application: DealsCartApplicationType,
    val venueId: String? = null,
    val externalVenueId: String? = null,
    val reservation: Reservation,
    val tokenGeneration: TokenGeneration? = null
) {
    @Serializable
    data class Reservation(
        val itemType: ItemType,
        val itemId: String
    ) {
        @Serializable
        enum class ItemType {
            Offer, OfferInstance
        }
    }

    @Serializable
    data class TokenGeneration(
        val scope: String,
        val type: Type
    ) {
        @Serializable
        enum class Type {
            MarketLong, MarketShort
        }
    }

    companion object {
        fun from(offerKey: DealsOfferKey, isReward: Boolean, type: DealsApplicationType, tokenGenerationScope: String? = null): DealsCreateReservationRequest {
            // The when has no else branch, so each DealsApplicationType value must map here or
            // compilation fails.
            val applicationType = when (type) {
                DealsApplicationType.InStore -> DealsCartApplicationType.InStore
                DealsApplicationType.Mop -> DealsCartApplicationType.Mop
            }

            // The type depends only on isReward: true yields OfferInstance and false yields Offer,
            // whatever ids the key holds.
            val reservationItemType = if (isReward) Reservation.ItemType.OfferInstance else Reservation.ItemType.Offer

            // Only rewards reserve by offer instance id
            val offerInstanceUniqueId = offerKey.offerInstanceUniqueId.takeIf { isReward }

            // Falls back to the offer id when there is no instance id
            val reservationItemId = offerInstanceUniqueId ?: offerKey.offerId.toString()
            val reservation = Reservation(reservationItemType, reservationItemId)

            // A null scope leaves tokenGeneration null. Any given scope always gets MarketLong.
            val tokenGeneration = tokenGenerationScope?.let {
                TokenGeneration(scope = tokenGenerationScope, type = TokenGeneration.Type.MarketLong)
            }

            // venueId and externalVenueId are not passed, so both keep their null defaults.
            return DealsCreateReservationRequest(applicationType, reservation = reservation, tokenGeneration = tokenGeneration)
        }
    }
}
