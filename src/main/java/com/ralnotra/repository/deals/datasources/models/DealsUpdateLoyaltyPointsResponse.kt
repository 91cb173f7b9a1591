/*
 * Holds a decoded loyalty-points update: the card's balance and allocated points, plus a per-offer
 * breakdown list that defaults to empty when absent from the input.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsUpdateLoyaltyPointsResponse(
    val loyaltyCardId: Int,
    val pointsBalance: Int,
    val pointsAllocated: Int,
    val pointCreationSummary: List<PointCreationSummary> = emptyList()
) {
    /**
     * Each entry needs its own balance, allocation and outcome code to decode; the ids and
     * description become null when missing.
     */
    @Serializable
    data class PointCreationSummary(
        val instanceId: String? = null,
        val offerInstanceUniqueId: String? = null,
        val pointsBalance: Int,
        val pointsAllocated: Int,
        val outcomeCode: Int,
        val outcomeDescription: String? = null
    )
}
