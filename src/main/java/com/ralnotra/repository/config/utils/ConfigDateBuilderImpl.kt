/*
 * Answers every timing question from the system clock, reading a fresh instant on each access.
 */
package com.ralnotra.repository.config.utils

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant

internal class ConfigDateBuilderImpl: ConfigDateBuilder {
    override val currentDate: Instant get() = Clock.System.now()

    override fun getExpirationDate(
        expirationDuration: Duration
    ): Instant =
        currentDate + expirationDuration

    /**
     * The comparison is strict, so an instant equal to now counts as passed.
     */
    override fun isAfterCurrentDate(other: Instant): Boolean =
        currentDate < other
}
