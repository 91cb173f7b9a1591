/*
 * Classifies a requested delivery time as too soon, close to too soon, or acceptable. It compares
 * that time with the clock's current instant, converted to local time in the configured zone.
 */
package app.gmal.mop.mcd.delivery.repository

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.minus
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class ScheduledOrderRepositoryImpl(
    override val minTimeInMinutes: Int,
    override val clock: Clock = Clock.System,
    override val timeZone: TimeZone = TimeZone.currentSystemDefault(),
) : ScheduledOrderRepository {
    override fun validateScheduledTime(scheduledTime: LocalDateTime): ScheduledTimeState {
        val currentDateTime = clock.now().toLocalDateTime(timeZone)
        val warningTimeInMinutes = minTimeInMinutes + 5

        // Checks run in order and the first match wins, so the warning applies only in the
        // five-minute band just before the minimum window. Example with 30 minutes and 12:00
        // scheduled: 11:40 gives Invalid, 11:27 gives TransitionWarning, and 11:00 gives Valid.
        return when {
            currentDateTime > scheduledTime -> {
                ScheduledTimeState.Invalid(minTimeInMinutes)
            }

            currentDateTime.isWithin(
                start = scheduledTime.minus(minTimeInMinutes, DateTimeUnit.MINUTE),
                end = scheduledTime,
            ) -> {
                ScheduledTimeState.Invalid(minTimeInMinutes)
            }

            currentDateTime.isWithin(
                start = scheduledTime.minus(warningTimeInMinutes, DateTimeUnit.MINUTE),
                end = scheduledTime,
            ) -> {
                ScheduledTimeState.TransitionWarning(5)
            }

            else -> {
                ScheduledTimeState.Valid
            }
        }
    }
}
