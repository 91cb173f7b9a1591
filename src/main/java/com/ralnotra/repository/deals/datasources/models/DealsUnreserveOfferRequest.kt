/*
 * Builds a serializable request body that wraps each reserve id string in its own object.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsUnreserveOfferRequest(val offerReserveIds: List<OfferReserveId>) {
    companion object {
        /**
         * Keeps the input order, and an empty input list gives an empty offerReserveIds list.
         */
        fun from(offerReserveIds: List<String>) = DealsUnreserveOfferRequest(
            offerReserveIds = offerReserveIds.map { OfferReserveId(it) }
        )
    }

    @Serializable
    data class OfferReserveId(
        val offerReserveId: String,
    )
}
