/*
 * Converts a selected wheel index into an hour and applies it to the shared snapped time, but only
 * while the result stays within minTime and maxTime. It then reports the snapped hour and its
 * wheel index to onHourSelected. The return value is the index the wheel should show: the
 * callback's result if it gives one, otherwise the index of whatever hour is now snapped.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralderex.wheel_picker_compose.core.SnappedTime
import com.ralderex.wheel_picker_compose.core.TimeFormat
import com.ralderex.wheel_picker_compose.core.amPmHourToHour24
import com.ralderex.wheel_picker_compose.core.localTimeToAmPmHour
import java.time.LocalTime
import kotlin.jvm.internal.Lambda

class HourWheelSelectionLambda(
    val timeFormat: TimeFormat,
    val hour24Items: ArrayList<HourItem>,
    val amPmItems: ArrayList<AmPmHour>,
    val snappedTimeState: MutableState<LocalTime>,
    val amPmState: MutableState<AmPm>,
    val minTime: LocalTime,
    val maxTime: LocalTime,
    val onHourSelected: (SnappedTime.Hour, TimeFormat) -> Int?,
) : Lambda<Int?>(1), Function1<Int, Int?> {
    override fun invoke(p1: Int): Int? {
        // In 24-hour mode, an index that matches no item gives a null hour, and the method goes
        // straight to the fallback at the end.
        val hour = if (timeFormat == TimeFormat.HOUR_24) {
            hour24Items.firstOrNull { it.index == p1 }?.value
        } else {
            // An unknown index falls back to hour 0
            amPmHourToHour24(
                amPmItems.firstOrNull { it.index == p1 }?.value ?: 0,
                snappedTimeState.value.minute,
                amPmState.value.value,
            )
        }
        if (hour != null) {
            val time = snappedTimeState.value.withHour(hour)
            // Both bounds are inclusive, and a time outside them is left unapplied rather than
            // clamped. For example, with a range of 09:00 to 17:00 and 10:30 snapped, picking hour
            // 20 gives 20:30, so 10:30 stays and the index for hour 10 comes back.
            if (!time.isBefore(minTime) && !time.isAfter(maxTime)) {
                snappedTimeState.value = time
            }
            // The index is read from the state again, so it reflects the hour that was actually
            // kept.
            val index = if (timeFormat == TimeFormat.HOUR_24) {
                hour24Items.firstOrNull { it.value == snappedTimeState.value.hour }?.index
            } else {
                amPmItems.firstOrNull {
                    it.value == localTimeToAmPmHour(snappedTimeState.value)
                }?.index
            }
            if (index != null) {
                val result = onHourSelected(
                    SnappedTime.Hour(
                        snappedTimeState.value,
                        index,
                    ),
                    timeFormat,
                )
                if (result != null) {
                    return result
                }
            }
        }
        // The wheel is sent back to the snapped hour. This is null if no item holds that hour.
        return if (timeFormat == TimeFormat.HOUR_24) {
            hour24Items.firstOrNull { it.value == snappedTimeState.value.hour }?.index
        } else {
            amPmItems.firstOrNull {
                it.value == localTimeToAmPmHour(snappedTimeState.value)
            }?.index
        }
    }
}
