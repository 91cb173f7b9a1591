package com.ralnotra.mds.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ralnotra.mds.R
import com.ralnotra.mds.resetTimeOfTheDay
import com.ralnotra.mds.toISO8601

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import mcdonalds.core.extension.inflateChild
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.getDelivery_scheduleOrder_intervalTimeInMinutes
import mcdonalds.dataprovider.config.getDelivery_scheduleOrder_maxDaysInDays
import mcdonalds.dataprovider.config.delivery_scheduleOrder_minTimeInMinutes
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

internal class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Compared by exact string equality against the ISO slots of the day being shown.
     */
    private var scheduledTime: String? = null

    private val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * The four lists are parallel: entry i in each belongs to the same day. Every add and remove
     * must touch all four together.
     */
    private val listOfDates = ArrayList<String>()
    private val listOfVisualDates = ArrayList<String>()

    // For each date store a list of time slots and their visual representations
    private val listOfTimes = ArrayList<List<String>>()
    private val listOfVisualTimes = ArrayList<List<String>>()

    private val todayDateString: String
    private val tomorrowDateFormat: String
    private val remoteString: RemoteString by inject()

    // Store the desired settings
    private val configurationManager = ConfigurationManager.getInstance()
    private val maxDays = configurationManager.getDelivery_scheduleOrder_maxDaysInDays()
    private val minTimeInMinutes = configurationManager.delivery_scheduleOrder_minTimeInMinutes
    private val intervalTimeInMinutes = configurationManager.getDelivery_scheduleOrder_intervalTimeInMinutes()

    private val datePickerView: AccessibleNumberPicker by lazy { findViewById<AccessibleNumberPicker>(R.id.timePickerDate)!! }

    private val timePickerView: AccessibleNumberPicker by lazy { findViewById<AccessibleNumberPicker>(R.id.timePickerTime)!! }

    init {
        val remoteStringHelper = RemoteStringHelper(context, remoteString)
        todayDateString = remoteStringHelper[R.string.order_delivery_settings_scheduled_order_today]
        tomorrowDateFormat = remoteStringHelper[R.string.order_delivery_settings_scheduled_order_tomorrow_date]

        // The layout must be inflated before the lazy picker lookups below run.
        addView(inflateChild(R.layout.view_time_picker))
        // Each date change rebuilds the time wheel for the newly selected day's slots.
        datePickerView.setOnValueChangedListener { _, oldVal, newVal ->
            val selectedIndex = newVal
            Timber.tag("MCDInspect").d("Date picker changed from $oldVal to $newVal")
            showTimePicker(selectedIndex)
        }
    }

    /**
     * Index 0 uses the "today" text, 1 fills {date} in the tomorrow template, and later days get
     * weekday plus date.
     */
    private fun formatDateString(index: Int, date: Date): String {
        return when (index) {
            0 -> todayDateString
            1 -> formatAs(
                date,
                "MMM d",
                timeZone
            ).let { tomorrowDateFormat.replace("{date}", it) }
            else -> formatAs(
                date,
                "EEE, MMM d",
                timeZone
            )
        }
    }

    private fun showTimePicker(selectedIndex: Int) {
        Timber.tag("MCDInspect").d("showTimePicker - dateIndex: $selectedIndex")
        if (selectedIndex < 0 || selectedIndex >= listOfVisualTimes.size) {
            Timber.tag("MCDInspect").e("showTimePicker: Invalid date index $selectedIndex (max ${listOfVisualTimes.size-1})")
            timePickerView.displayedValues = null
            timePickerView.wrapSelectorWheel = false
            timePickerView.minValue = 0
            timePickerView.maxValue = 0
            timePickerView.displayedValues = arrayOf("No times available")
            timePickerView.value = 0
            return
        }

        // displayedValues is cleared before the range changes, so the old array never has to cover
        // a wider min..max range.
        timePickerView.displayedValues = null

        // Disable wheel wrap
        timePickerView.wrapSelectorWheel = false

        timePickerView.minValue = 0
        timePickerView.maxValue = listOfVisualTimes[selectedIndex].size - 1
        timePickerView.displayedValues = listOfVisualTimes[selectedIndex].toTypedArray()

        // If we have a scheduled time, find its index
        if (scheduledTime != null) {
            // A scheduled time that is not in this day's slots falls back to the first slot.
            val index = listOfTimes[selectedIndex].indexOf(scheduledTime)
            Timber.tag("MCDInspect").d("Time index for scheduled time $scheduledTime: $index")
            timePickerView.value = if (index >= 0) index else 0
        } else {
            timePickerView.value = 0
        }

        Timber.tag("MCDInspect").d("Set time picker to index ${timePickerView.value}")
    }

    /**
     * All slot strings and labels are built in this zone.
     */
    fun getUTCTimeZone(): TimeZone = timeZone


    /**
     * Returns the ISO string of the selected slot, or a fixed message text when there is no valid
     * selection.
     */
    internal fun getSelectedTime(): String {
        // Check if we have valid time slots
        if (listOfTimes.isEmpty()) {
            Timber.tag("MCDInspect").e("getSelectedTime: No time slots available")
            return "No times available"
        }

        // Get selected date index safely
        val selectedDateIndex = datePickerView.value
        if (selectedDateIndex >= listOfTimes.size) {
            Timber.tag("MCDInspect").e("getSelectedTime: Invalid date index $selectedDateIndex (max ${listOfTimes.size-1})")
            return "Invalid date selection"
        }

        // Get the time slots for the selected date
        val timeSlotsForDate = listOfTimes[selectedDateIndex]
        if (timeSlotsForDate.isEmpty()) {
            Timber.tag("MCDInspect").e("getSelectedTime: No time slots for selected date")
            return "No times available"
        }

        // Get selected time index safely
        val selectedTimeIndex = timePickerView.value
        if (selectedTimeIndex >= timeSlotsForDate.size) {
            Timber.tag("MCDInspect").e("getSelectedTime: Invalid time index $selectedTimeIndex (max ${timeSlotsForDate.size-1})")
            return "Invalid time selection"
        }

        val selectedTime = timeSlotsForDate[selectedTimeIndex]
        Timber.tag("MCDInspect").d("getSelectedTime: $selectedTime")
        return selectedTime
    }

    internal fun initPickerData() {
        Timber.tag("MCDInspect")
            .d("initPickerData - maxDays: $maxDays, minTimes: $minTimeInMinutes, intervalTimeInMin: $intervalTimeInMinutes")

        // Initialize all arrays (clear them first)
        listOfDates.clear()
        // Everything is cleared, so calling this again rebuilds from scratch without duplicates.
        listOfVisualDates.clear()
        listOfTimes.clear()
        listOfVisualTimes.clear()

        // Set up dates - use max(maxDays, 2) to ensure we have Today + at least one future day
        val effectiveMaxDays = maxOf(maxDays, 2)
        // At least two days are built so that dropping an empty today still leaves a day. maxDays
        // == 1 is trimmed only afterwards, so late in the evening the single day offered is
        // tomorrow.
        Timber.tag("MCDInspect").d("setDateContent - effectiveMaxDays: $effectiveMaxDays")

        // Use a single calendar instance that we'll reuse
        val calendar = Calendar.getInstance(timeZone)
        // Calendars are moved forward by the device's UTC offset, so their UTC fields read as the
        // device's wall-clock time and day boundaries follow the device's day.
        val deviceOffsetMillis = TimeZone.getDefault().getOffset(Date().time)
        calendar.add(Calendar.MILLISECOND, deviceOffsetMillis)

        // First pass: create all dates
        for (i in 0 until effectiveMaxDays) {
            // Store ISO date for internal use
            calendar.time.toISO8601()?.let { isoDate ->
                listOfDates.add(isoDate)

                // Store formatted display date
                listOfVisualDates.add(formatDateString(i, calendar.time))

                // The label is formatted a second time only for logging.
                Timber.tag("MCDInspect").d("Added date: ${formatDateString(i, calendar.time)}")
            }

            // Move to next day
            calendar.add(Calendar.DAY_OF_YEAR, 1)

            // Reset time for each day
            calendar.resetTimeOfTheDay()
        }

        // Second pass: create time slots for each day
        for (i in listOfDates.indices) {
            val isFirstDay = i == 0
            val isSecondDay = i == 1
            val dayTimes = ArrayList<String>()
            val dayVisualTimes = ArrayList<String>()

            // Create calendars for this specific day
            val timesCalendar = Calendar.getInstance(timeZone)
            val endOfDay = Calendar.getInstance(timeZone)
            timesCalendar.add(Calendar.MILLISECOND, deviceOffsetMillis)
            endOfDay.add(Calendar.MILLISECOND, deviceOffsetMillis)

            // Set to the current day in the loop
            timesCalendar.add(Calendar.DAY_OF_YEAR, i)
            // endOfDay starts i+1 days from now. Resetting it below gives the midnight that ends
            // day i, which is the loop bound.
            endOfDay.add(Calendar.DAY_OF_YEAR, i)
            endOfDay.add(Calendar.DAY_OF_YEAR, 1) // End of this specific day

            Timber.tag("MCDInspect").d("setTimeContent - index: $i, isToday: $isFirstDay, isTomorrow: $isSecondDay")

            // Handle each day differently
            if (isFirstDay) {
                // For today, start from current time rounded to the next interval

                val currentMinute = timesCalendar.get(Calendar.MINUTE)

                // Example with interval 15: minute 7 rounds to 15 (difference 8, no buffer), and
                // minute 12 rounds to 15 (difference 3, buffer 15, so 30). intervalTimeInMinutes
                // must be positive, because zero throws on the modulo here.
                val roundedMinutes = if (currentMinute % intervalTimeInMinutes == 0) {
                    currentMinute // Already at an interval
                } else {
                    // Round up to next interval
                    val remainder = currentMinute % intervalTimeInMinutes
                    currentMinute + (intervalTimeInMinutes - remainder)
                }

                val minutesDifference = roundedMinutes - currentMinute
                // A difference of 0, meaning already on an interval, also counts, so minute 45
                // becomes 45 + 15. A result of 60 or more rolls into the next hour, because
                // Calendar is lenient.
                val bufferMinutes = if (minutesDifference <= 5) {
                    // Add another interval if we're 5 minutes or less from the rolled up minute
                    intervalTimeInMinutes
                } else {
                    0 // No buffer needed
                }

                Timber.tag("MCDInspect")
                    .d("Today - minutes: $currentMinute, rolledUpMinutes: $roundedMinutes, minuteDifference: $minutesDifference, buffer: $bufferMinutes")

                // Set to the rolled-up time
                timesCalendar.set(Calendar.MINUTE, roundedMinutes)

                // Add buffer
                timesCalendar.add(Calendar.MINUTE,bufferMinutes)

                // The calendar already carries the device's UTC offset from when it was created.

                // Add minimum time after adjustments
                timesCalendar.add(Calendar.MINUTE, minTimeInMinutes)
                // Slots fall on whole minutes, so their ISO strings can match scheduledTime
                // exactly.
                timesCalendar.set(Calendar.SECOND, 0)
                timesCalendar.set(Calendar.MILLISECOND, 0)

                // Get the end of the day (midnight tonight)
                endOfDay.resetTimeOfTheDay() // Set to midnight

                Timber.tag("MCDInspect").d("Today - first viable time: ${timesCalendar.time}")

                // Sanity check: If we're too close to midnight, skip today entirely
                val now = LocalDateTime.now()
                // LocalDateTime.now() uses the device zone, not the UTC calendars above. At 23:20
                // local with minTimeInMinutes 45, 40 minutes remain, so today gets no slots.
                val midnight = now.toLocalDate().plusDays(1).atStartOfDay()
                val timeUntilMidnight = Duration.between(now, midnight).toMinutes().toInt()

                Timber.tag("MCDInspect").d("Minutes until midnight: $timeUntilMidnight")

                if (timeUntilMidnight < minTimeInMinutes) {
                    Timber.tag("MCDInspect").d("Too close to midnight, no slots for today")
                    // Empty lists keep index 0 aligned across all four lists. Today is then
                    // dropped as a whole further down.
                    listOfTimes.add(dayTimes)
                    listOfVisualTimes.add(dayVisualTimes)
                    continue
                }

            } else if (isSecondDay) {
                timesCalendar.resetTimeOfTheDay() // Start from midnight
                endOfDay.resetTimeOfTheDay()
                Timber.tag("MCDInspect").d("Tomorrow - start time: ${timesCalendar.time}")
            } else {
                timesCalendar.resetTimeOfTheDay() // Start from midnight
                endOfDay.resetTimeOfTheDay()

                Timber.tag("MCDInspect").d("Future day - start time: ${timesCalendar.time}")
            }

            // Generate time slots
            while (timesCalendar.time < endOfDay.time) {
                // A slot whose ISO conversion is null is skipped, but the calendar still advances.
                timesCalendar.time.toISO8601()?.let { timeString ->
                    dayTimes.add(timeString)

                    // Format time based on 24-hour setting
                    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mma"
                    val visualTime = formatAs(timesCalendar.time, pattern, timeZone)
                    dayVisualTimes.add(visualTime)
                    Timber.tag("MCDInspect").d("Added time slot: $visualTime")
                }

                // The loop ends only because the interval is positive. With an interval of 0 it
                // never advances.
                timesCalendar.add(Calendar.MINUTE, intervalTimeInMinutes)
            }

            Timber.tag("MCDInspect").d("Day $i has ${dayTimes.size} time slots")
            listOfTimes.add(dayTimes)
            listOfVisualTimes.add(dayVisualTimes)
        }

        // Log the arrays for debugging
        for (i in listOfTimes.indices) {
            Timber.tag("MCDInspect").d("Day $i has ${listOfTimes[i].size} time slots")
        }

        // If there are no time slots for today, remove today
        if (listOfTimes.isNotEmpty() && listOfTimes[0].isEmpty()) {
            Timber.tag("MCDInspect").d("No time slots for today, removing today from options")
            // Labels were built with their generation index, so the former "tomorrow" entry keeps
            // its label when it moves to index 0.
            if (listOfDates.isNotEmpty()) listOfDates.removeAt(0)
            if (listOfVisualDates.isNotEmpty()) listOfVisualDates.removeAt(0)
            if (listOfTimes.isNotEmpty()) listOfTimes.removeAt(0)
            if (listOfVisualTimes.isNotEmpty()) listOfVisualTimes.removeAt(0)
        }

        // If maxDays is actually limiting us to just one day, respect that setting
        if (maxDays == 1 && listOfDates.size > 1) {
            Timber.tag("MCDInspect").d("Trimming to respect maxDays=1")
            // Keeps only the first remaining day, which is today or, if today was dropped,
            // tomorrow.
            while (listOfDates.size > 1) {
                listOfDates.removeAt(1)
                listOfVisualDates.removeAt(1)
                listOfTimes.removeAt(1)
                listOfVisualTimes.removeAt(1)
            }
        }

        // Ensure we have valid entries
        if (listOfDates.isEmpty()) {
            Timber.tag("MCDInspect").d("No dates available, adding placeholder")
            // The placeholder sits in listOfTimes, so getSelectedTime returns this text as if it
            // were a slot.
            listOfDates.add("No dates available")
            listOfVisualDates.add("No dates available")
            listOfTimes.add(listOf("No times available"))
            listOfVisualTimes.add(listOf("No times available"))
        }

        // Set up the date picker
        Timber.tag("MCDInspect")
            .d("showDatePicker - selectedIndex: 0, listOfVisualDates: $listOfVisualDates")
        datePickerView.displayedValues = null

        // Disable wheel wrap for datePicker
        datePickerView.wrapSelectorWheel = false
        if (listOfVisualDates.isEmpty()) {
            datePickerView.minValue = 0
            datePickerView.maxValue = 0
            datePickerView.displayedValues = arrayOf("No dates available")
            datePickerView.value = 0
            Timber.tag("MCDInspect").d("No dates to show in picker")
        } else {
            datePickerView.minValue = 0
            datePickerView.maxValue = listOfVisualDates.size - 1
            datePickerView.displayedValues = listOfVisualDates.toTypedArray()
            val selectedIndex = 0.coerceIn(0, listOfVisualDates.size - 1)
            datePickerView.value = selectedIndex
            Timber.tag("MCDInspect").d("Set date picker to index $selectedIndex")
        }

        // Explicitly show the time picker
        if (listOfVisualDates.isNotEmpty()) {
            // Setting the date value in code does not fire the NumberPicker change listener, so
            // the time wheel has to be filled here.
            showTimePicker(0.coerceIn(0, listOfVisualDates.size - 1))
        }
    }

    /**
     * Only takes effect on the next initPickerData or date change, when showTimePicker looks the
     * value up.
     */
    internal fun setScheduledTime(scheduledTime: String?) {
        Timber.tag("MCDInspect").d("setScheduledTime: $scheduledTime")
        this.scheduledTime = scheduledTime
    }

    companion object
}

/**
 * Turns the skeleton into the locale's best pattern, then formats in the given zone rather than
 * the device zone.
 */
private fun formatAs(
    currentDate: Date,
    format: String,
    timeZone: TimeZone
): String {
    val locale = Locale.getDefault()
    val baseFormat = DateFormat.getBestDateTimePattern(locale, format)
    return SimpleDateFormat(baseFormat, locale).apply {
        this.timeZone = timeZone
    }.format(currentDate)
}
