/*
 * Keeps a UTC timestamp formatter and a device time zone offset string that is computed once when
 * the object is built.
 */
package mcdonalds.dataprovider.me

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateTimeConverter {
    val utcDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.US
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Computed once, so a later zone or DST change on the device is not reflected.
     */
    val timeZoneOffsetCache: String = calculateTimeZoneOffset()

    fun calculateTimeZoneOffset(): String {
        val osOffset = TimeZone.getDefault().rawOffset
        val offset = osOffset + Calendar.getInstance().get(Calendar.DST_OFFSET)
        // A zero offset takes the "-" sign.
        val sign = if (offset > 0) "+" else "-"
        val offsetValue = if (offset > 0) offset else -offset
        val hours = offsetValue / (60 * 60 * 1000)
        val minutes = (offsetValue - hours * (60 * 60 * 1000)) / (60 * 1000)
        // Example: 19,800,000 ms gives 5 hours and 30 minutes, so "+5:30"; minus three hours gives
        // "-3:00"; hours are not zero-padded.
        return sign + hours + ":" + if (minutes == 0) "00" else minutes
    }


}
