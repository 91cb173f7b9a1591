/*
 * Converts scheduled order times between text and java.time values and formats them for display.
 * Most helpers start from ScheduledTime.toLocalDateTime, which tries three parsers and yields null
 * when all fail. Display helpers then return empty text or false on null. The two zone converters
 * rewrite a time as an ISO_INSTANT string and throw IllegalArgumentException on unparseable input,
 * and the Delivery extensions route strings through them.
 */
package com.ralnotra.mds

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.text.format.DateFormat

import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.internalmodels.OrderValues

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import mcdonalds.dataprovider.resources.RemoteStringHelper

import timber.log.Timber

/**
 * Format "time" as "dd MMM, HH:mm" in 24-hour format, else as "dd MMM, hh:mma" eg: "23 Dec, 01:30PM".
 */
fun formatScheduleTime(time: LocalDateTime, is24HourFormat: Boolean): String? {
    // Any throwable from formatting is logged and turned into null rather than reaching the
    // caller.
    return try {
        val locale = Locale.getDefault()
        val decimalStyle = DecimalStyle.of(locale)
        if (is24HourFormat) {
            time.format(DateTimeFormatter.ofPattern("dd MMM, HH:mm")
                    .withLocale(locale)
                    .withDecimalStyle(decimalStyle))
        } else {
            // hh is the 1-12 hour and a the AM/PM marker, e.g. 13:30 on 23 Dec gives 23 Dec,
            // 01:30PM in an English locale.
            time.format(DateTimeFormatter.ofPattern("dd MMM, hh:mma")
                    .withLocale(locale)
                    .withDecimalStyle(decimalStyle))
        }
    } catch (ex: Throwable) {
        Timber.tag("DateTimeUtils").e("Failed to format schedule time, time='$time'")
        null
    }
}

fun ScheduledTime.formatAsTodayTomorrow(context: Context, translations: RemoteStringHelper): String {
    val time = toLocalDateTime() ?: return ""
    val formattedTime = formatScheduleTime(time, DateFormat.is24HourFormat(context)) ?: return ""
    return when {
        // The template's {date} placeholder receives the formatted time; any day other than today
        // or tomorrow gets the bare formatted time.
        this.isToday() -> translations.get(R.string.order_delivery_settings_scheduled_order_today_date).replace("{date}", formattedTime)
        this.isTomorrow() -> translations.get(R.string.order_delivery_settings_scheduled_order_tomorrow_date).replace("{date}", formattedTime)
        else -> formattedTime
    }
}


fun ScheduledTime.formatHourMin(is24HourFormat: Boolean): String {
    val time = toLocalDateTime() ?: return ""
    return formatScheduleTime(time, is24HourFormat) ?: return  ""
}

/**
 * Goes through toLocalTimeZone, so a present but unparseable scheduledTime throws instead of
 * returning null.
 */
fun OrderValues.DeliveryInformation.getScheduledTimeInUtc(): String? = this.scheduledTime?.toLocalTimeZone()


fun ScheduledTime.isToday() : Boolean {
    val time = toLocalDateTime() ?: return false
    val localDate = time.toLocalDate() ?: return false
    val today: LocalDate = LocalDate.now()
    // Only the date part is compared with the current date in the system default zone.
    return localDate.compareTo(today) == 0
}

fun ScheduledTime.isTomorrow() : Boolean {
    val time = toLocalDateTime() ?: return false
    val localDate = time.toLocalDate() ?: return false
    // Tomorrow is today's date plus one day, e.g. on 31 Dec it matches 1 Jan.
    val today: LocalDate = LocalDate.now().plusDays(1)
    return localDate.compareTo(today) == 0
}


fun Calendar.resetTimeOfTheDay(){
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)

    if(time.before(time)){
        add(Calendar.DAY_OF_YEAR,1)
    }
}

fun Delivery.scheduleDeliveryInUtc(time: String) {
    // Only IllegalArgumentException is caught, so an unparseable time is logged and nothing is
    // scheduled.
    val utcTime = try { time.toUtcTimeZone() } catch (e: IllegalArgumentException) { null }
    if (utcTime != null) {
        scheduleDelivery(utcTime)
    }else{
        Timber.tag("Delivery.Schedule").e("Failed to parse time $time")
    }
}

fun String.toLocalTimeZone(): String? {
    // The parsed wall-clock time is taken as UTC and shifted by the device's offset right now, not
    // the offset on that date, e.g. 12:00 at +02:00 prints 14:00Z.
    return ScheduledTime(this).toLocalDateTime()
        ?.atZone(ZoneId.of("UTC"))
        ?.plusSeconds(OffsetTime.now().offset.totalSeconds.toLong())
        ?.format(DateTimeFormatter.ISO_INSTANT)
        ?: throw IllegalArgumentException("Invalid date format: $this")
}

fun String.toUtcTimeZone(): String {
    // The parsed time is read as local time in the system zone and printed as its UTC instant,
    // e.g. 14:00 at +02:00 becomes 12:00Z.
    return ScheduledTime(this).toLocalDateTime()
        ?.atZone(ZoneId.systemDefault())
        ?.format(DateTimeFormatter.ISO_INSTANT)
        ?: throw IllegalArgumentException("Invalid date format: $this")
}

fun Date.toISO8601(): String? {
    return try {
        DateTimeFormatter.ISO_INSTANT.format(toInstant().atZone(ZoneId.systemDefault()))
    } catch (ex: Throwable) {
        val format = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault())
        Timber.tag("DateTimeUtils").w("Date.toISO8601() Error in=${format.format(this)}")
        null
    }
}

/**
 * Tries each parser in turn and returns the first successful result, or null if none succeeds.
 */
fun ScheduledTime.toLocalDateTime(): LocalDateTime? {
    val time = this.time
    // Plain ISO local date-time is tried first, then zoned ISO, then RFC 1123; the latter two drop
    // the zone and keep the wall-clock fields.
    val parsers: List<(String?) -> LocalDateTime> = listOf(
        { _ -> LocalDateTime.parse(time) },
        { LocalDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) },
        { LocalDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME) }
    )

    for (parser in parsers) {
        try {
            return parser(time)
        } catch (e: Throwable) {
            Timber.tag("DateTimeUtils").w(e, "Parser failed")
        }
    }
    return null
}


fun OrderValues.DeliveryInformation.scheduledTime(): ScheduledTime? =
    this.getScheduledTimeInUtc()?.let(::ScheduledTime)

fun Delivery.scheduledTimeInUtc(): Flow<String?> {
    // Null stays null, while an unparseable string throws inside the flow.
    return scheduledTime().map { it?.toLocalTimeZone() }
}
