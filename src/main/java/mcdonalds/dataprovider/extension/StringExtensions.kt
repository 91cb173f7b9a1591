/*
 * Parses underscore-separated strings that start with a millisecond timestamp. They answer whether
 * a warning index was recorded within a window of days, and how many minutes remain before a
 * password recovery can be requested again for an email. findFragmentNameInNavDestination picks a
 * name for a navigation destination.
 */
package mcdonalds.dataprovider.extension

import java.util.concurrent.TimeUnit

fun String.isWarningShowed(value: Int, showNextInDays: Int): Boolean {
    val parts = split("_")
    // Fewer than two parts gives false. A non-numeric part throws NumberFormatException.
    if (parts.isEmpty() || parts.size < 2) return false
    val timestamp = parts[0]
    val interval = parts[1]
    val intervalIdx = interval.toInt()

    val currentTime = System.currentTimeMillis()
    val timePassed = currentTime - timestamp.toLong()

    // A record older than the window counts as not shown, whatever index it holds.
    if (timePassed > TimeUnit.DAYS.toMillis(showNextInDays.toLong())) return false

    return value == intervalIdx
}

fun String.getRequestedRecoveryPasswordTime(lastKnownEmail: String, showNextInMinutes: Int): Int {
    var remainingMinutes = 0
    // Limiting the split to 2 keeps underscores inside the email.
    val parts = split("_", limit = 2)

    if (parts.isEmpty() || parts.size < 2) {
        return remainingMinutes
    }

    val interval = parts[0].toLong()
    val passedEmail = parts[1]

    if (lastKnownEmail == passedEmail) {
        val timePassed = System.currentTimeMillis() - interval
        if (timePassed > TimeUnit.MINUTES.toMillis(showNextInMinutes.toLong())) {
            return remainingMinutes
        } else {
            val diff = TimeUnit.MINUTES.toMillis(showNextInMinutes.toLong()) - (System.currentTimeMillis() - interval)
            // Truncation plus one rounds up. With a 5-minute window and 90 s passed, diff is
            // 210000 ms, 3 minutes truncated, so the result is 4.
            remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt() + 1
        }
    }

    return remainingMinutes
}

fun String?.findFragmentNameInNavDestination(className: String?, label: String?): String? {
    // A non-blank label wins, then the last dot-separated segment of the receiver, then className.
    return label?.takeIf(String::isNotBlank)
            ?: this?.split(".")?.takeIf { it.size > 1 }?.last() ?: className

}
