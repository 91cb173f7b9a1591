/*
 * Declares the scheduled-time check together with the clock, time zone and minimum lead time it
 * relies on.
 */
package app.gmal.mop.mcd.delivery.repository

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

interface ScheduledOrderRepository {
    val clock: Clock
    val minTimeInMinutes: Int
    val timeZone: TimeZone

    fun validateScheduledTime(scheduledTime: LocalDateTime): ScheduledTimeState
}
