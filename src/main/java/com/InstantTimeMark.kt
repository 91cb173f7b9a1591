/*
 * Wraps an Instant taken from a Clock as a ComparableTimeMark, so marks can be shifted by
 * durations, subtracted and compared. Instants that a one-second step cannot move are treated as
 * infinite and keep infinity through the arithmetic.
 */
package com

import kotlin.time.Clock
import kotlin.time.ComparableTimeMark
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

@OptIn(ExperimentalTime::class)
class InstantTimeMark(
    private val instant: Instant,
    private val clock: Clock
) : ComparableTimeMark {

    // An instant that does not move when a second is added or subtracted is treated as infinite
    private fun Instant.isInfinite() =
        plus(1.toDuration(DurationUnit.SECONDS)) == this || plus((-1).toDuration(DurationUnit.SECONDS)) == this

    /** It is an error to add a negative infinite duration to positive infinite time, or vice versa. */
    private fun Duration.addSafely(instant: Instant): Instant =
        if (instant.isInfinite()) {
            // Shifting an infinite instant leaves it unchanged. An infinite duration must match
            // its sign, and instants at or beyond DISTANT_FUTURE count as positive.
            require(!isInfinite() || isPositive() == (instant >= Instant.DISTANT_FUTURE)) { "Summing infinities of different signs" }
            instant
        } else instant + this

    infix fun Instant.elapsedBetween(other: Instant) = when {
        this == other -> Duration.ZERO
        // Equal instants give zero first, even infinite ones. Otherwise any infinite side makes
        // the raw difference infinite with that difference's sign.
        isInfinite() || other.isInfinite() -> (this - other) * Double.POSITIVE_INFINITY
        else -> this - other
    }

    override operator fun minus(duration: Duration) = InstantTimeMark((-duration).addSafely(instant), clock)
    override operator fun plus(duration: Duration) = InstantTimeMark(duration.addSafely(instant), clock)

    /**
     * The result is now minus the mark, so it is positive once the mark is in the past.
     */
    override fun elapsedNow(): Duration = clock.now() elapsedBetween instant

    override operator fun minus(other: ComparableTimeMark): Duration {
        // Marks can be subtracted only when both come from equal clocks.
        require(other is InstantTimeMark && other.clock == clock) {
            "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
        }
        return instant elapsedBetween other.instant
    }

    override fun hasNotPassedNow() = super.hasNotPassedNow()

    override fun hasPassedNow() = super.hasPassedNow()

    override fun equals(other: Any?) = this === other || other is InstantTimeMark && clock == other.clock && instant == other.instant

    /**
     * Hashing only the instant stays consistent with equals, because equal marks share the
     * instant.
     */
    override fun hashCode() = instant.hashCode()

    override fun toString() = "InstantTimeMark($instant, $clock)"
}
