/*
 * Holds a deals cart as decoded by kotlinx.serialization, with its reservations, optional sale
 * details and lifecycle state.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

/**
 * Only saleInfo has a default, so it alone may be absent from the input; every other property is
 * required when decoding.
 */
@Serializable
data class DealsGetCartsResponse(
    val id: String,
    val application: DealsCartApplicationType,
    val expiresInUtc: String,
    val state: State,
    val saleInfo: SaleInfo? = null,
    val reservations: List<Reservation>
) {
    @Serializable
    data class Reservation(
        val id: String,
        val itemType: ItemType,
        val itemId: String,
        val redeemed: Boolean,
    ) {
        @Serializable
        enum class ItemType {
            Offer, OfferInstance,
        }
    }

    @Serializable
    data class SaleInfo(
        val posSaleId: String,
        val saleDateLocal: String
    )

    @Serializable
    enum class State {
        Open, Locked, Timeout, Closed, Verified
    }
}
