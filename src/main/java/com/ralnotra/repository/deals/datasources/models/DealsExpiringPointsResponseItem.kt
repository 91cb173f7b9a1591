/*
 * Serializable record of one loyalty card's points and the UTC instant they expire.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DealsExpiringPointsResponseItem(
    val loyaltyCardId: Int,
    val points: Int,
    val expiryDayUtc: Instant
)
