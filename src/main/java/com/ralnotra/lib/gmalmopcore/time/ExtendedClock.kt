/*
 * Extends Clock with a TimeZone for interpreting its instants locally.
 */
package com.ralnotra.lib.gmalmopcore.time

import kotlin.time.Clock
import kotlinx.datetime.TimeZone

interface ExtendedClock : Clock {
    val timeZone : TimeZone
}
