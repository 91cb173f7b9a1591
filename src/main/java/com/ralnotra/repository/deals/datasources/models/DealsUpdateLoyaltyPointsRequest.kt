/*
 * Holds the data for a loyalty points update request in a form kotlinx serialization can encode.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

/**
 * Only extendedData has a default value (null), so callers may leave it out when constructing.
 */
@Serializable
internal data class DealsUpdateLoyaltyPointsRequest(
    val loyaltyCardId: Int,
    val pointsRequested: Int,
    val transactionId: String,
    val autoActivateReward: Boolean,
    val fillMultipleCards: Boolean,
    val extendedData: String? = null,
)
