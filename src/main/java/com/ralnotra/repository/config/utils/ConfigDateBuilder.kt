/*
 * Supplies the current instant, an expiry a given duration after it (thirty minutes unless
 * stated), and a check that an instant has not yet passed.
 */
package com.ralnotra.repository.config.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant

internal interface ConfigDateBuilder {
    val currentDate: Instant
    fun getExpirationDate(
        expirationDuration: Duration = DEFAULT_EXPIRATION
    ): Instant

    fun isAfterCurrentDate(
        other: Instant
    ): Boolean

    companion object {
        internal val DEFAULT_EXPIRATION: Duration = 30.minutes
    }
}
