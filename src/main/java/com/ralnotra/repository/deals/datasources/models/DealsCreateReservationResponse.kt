/*
 * Serializable model of a create-reservation reply: identifiers, redeemed flag, and an optional
 * token with expiry.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DealsCreateReservationResponse(
    val reservationId: String,
    val cartId: String,
    val itemType: ItemType,
    val itemId: String,
    val redeemed: Boolean,
    val tokenInfo: TokenInfo?
) {
    @Serializable
    data class TokenInfo(
        val token: String,
        val expiration: Instant
    )

    @Serializable
    enum class ItemType {
        /**
         * Decoded by constant name, so incoming values must exactly match Offer or OfferInstance.
         */
        Offer,
        OfferInstance
    }
}
