/*
 * Serializable response model holding a list of per-offer unreserve results.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsUnreserveOfferResponse(
    val offers: List<UnreservedOfferResponseItem>
) {
    @Serializable
    data class UnreservedOfferResponseItem(
        val offerReserveId: String,
        val errorMessage: String? = null,
        val statusCode: String? = null
    )
}
