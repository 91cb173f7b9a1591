package com.ralnotra.presentation.initialization

import com.AlternateLoadingPeriod
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// True when today's date, in the given time zone, falls within the alternate loading period.
internal fun shouldUseAlternateLoadingResource(clock: Clock, timeZone: TimeZone): Boolean {
    val date = clock.now().toLocalDateTime(timeZone).date
    // Both bounds are inclusive, so the start and end dates count as inside the period.
    return date in AlternateLoadingPeriod.start..AlternateLoadingPeriod.end
}
