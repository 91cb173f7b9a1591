/*
 * Carries a loyalty code's verification token and expiry instant, decoded via
 * kotlinx.serialization.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DealsLoyaltyCodeResponse(
    val verificationToken: String,
    val expiryDate: Instant,
)
