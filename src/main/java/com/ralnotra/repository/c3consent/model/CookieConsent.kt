/*
 * Serializable value holding one purpose status for a market and group, stamped with a TimePoint.
 */
package com.ralnotra.repository.c3consent.model

import com.TimePoint
import com.ralnotra.lib.c3consent.models.PurposeStatus
import kotlinx.serialization.Serializable

@Serializable
data class CookieConsent(
    val marketId: String,
    val groupId: String,
    val status: PurposeStatus,
    val consentedAt: TimePoint,
)
