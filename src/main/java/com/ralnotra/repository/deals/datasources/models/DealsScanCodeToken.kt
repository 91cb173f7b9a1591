/*
 * Pairs a scan-code token string with the instant it expires.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlin.time.Instant

data class DealsScanCodeToken(
    val token: String,
    val expiration: Instant
)
