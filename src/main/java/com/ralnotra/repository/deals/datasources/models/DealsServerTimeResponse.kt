/*
 * Carries the server's current time as an Instant, decoded via kotlinx.serialization.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DealsServerTimeResponse(
    val currentTime: Instant,
)
