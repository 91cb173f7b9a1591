/*
 * Returns system-clock instants with a zone fixed at construction, the system default unless one
 * is passed.
 */
package com.ralnotra.lib.gmalmopcore.time

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

data class ExtendedClockImp(
    override val timeZone: TimeZone = TimeZone.currentSystemDefault()
): ExtendedClock {

    override fun now(): Instant {
        return Clock.System.now()
    }
}
