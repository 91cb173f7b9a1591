/*
 * Implements the activity time helper over an injected clock and time zone, so tests can fix both.
 * The threshold check adds a thirty-minute window to the given instant and compares the result
 * with the clock.
 */
package com.ralnotra.repository.activity.utils

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

internal class ActivityTimeHelperImpl(
    private val timeZone: TimeZone,
    private val clock: Clock
) : ActivityTimeHelper {

    object Consts {
        val DURATION_THRESHOLD: Duration = 30.toDuration(DurationUnit.MINUTES)
    }

    override fun getCurrentInstant(): Instant {
        return clock.now()
    }

    override fun hasReachedTimeThreshold(instant: Instant): Boolean {
        val thresholdInstant = instant.plus(Consts.DURATION_THRESHOLD)
        // The comparison is strict. For an instant at 10:00 it returns false at exactly 10:30 and
        // true only after that.
        return thresholdInstant < clock.now()
    }

    override fun calculateTimeZoneOffset(): String {
        val instant = clock.now()
        return timeZone.offsetAt(instant).toString()
    }
}
