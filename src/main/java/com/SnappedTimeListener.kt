/*
 * Handles a wheel picker snap by moving the shared selected date-time to the snapped hour or
 * minute, as long as the result stays within the min and max bounds. It then reports the resulting
 * selection to onSnappedChange and returns the value the wheel should show.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralderex.wheel_picker_compose.core.SnappedDateTime
import com.ralderex.wheel_picker_compose.core.SnappedTime
import com.ralderex.wheel_picker_compose.core.TimeFormat
import com.ralderex.wheel_picker_compose.core.localTimeToAmPmHour
import java.time.LocalDateTime

class SnappedTimeListener(
    val minDateTime: LocalDateTime,
    val maxDateTime: LocalDateTime,
    val onSnappedChange: (SnappedDateTime) -> Unit,
    val selectedDateTimeState: MutableState<LocalDateTime>
) : (SnappedTime, TimeFormat) -> Int {

    override fun invoke(snappedTime: SnappedTime, timeFormat: TimeFormat): Int {
        // Only the hour or only the minute changes; every other field comes from the current
        // selection.
        val newDateTime = when (snappedTime) {
            is SnappedTime.Hour -> this.selectedDateTimeState.value.withHour(snappedTime.snappedLocalTime.hour)
            is SnappedTime.Minute -> this.selectedDateTimeState.value.withMinute(snappedTime.snappedLocalTime.minute)
        }
        // Only accept the snapped value while it stays inside the allowed range
        if (!newDateTime.isBefore(this.minDateTime) && !newDateTime.isAfter(this.maxDateTime)) {
            this.selectedDateTimeState.value = newDateTime
        }
        // Reads the state after the range check, so a rejected snap reports the previous value.
        // For example, from 21:30 with a max of 22:00, snapping to hour 23 is rejected and returns
        // 21 in 24-hour format.
        return when (snappedTime) {
            is SnappedTime.Hour -> {
                this.onSnappedChange(SnappedDateTime.Hour(this.selectedDateTimeState.value, this.selectedDateTimeState.value.hour))
                if (timeFormat == TimeFormat.HOUR_24) {
                    this.selectedDateTimeState.value.hour
                } else {
                    localTimeToAmPmHour(this.selectedDateTimeState.value.toLocalTime()) - 1
                }
            }
            is SnappedTime.Minute -> {
                this.onSnappedChange(SnappedDateTime.Minute(this.selectedDateTimeState.value, this.selectedDateTimeState.value.minute))
                this.selectedDateTimeState.value.minute
            }
        }
    }
}
