/*
 * Joins duration components with colons, each padded to two digits, and leaves out days and hours
 * when they are zero. For example, 1h 2m 5s gives "01:02:05" and 75 s gives "01:15". Fractions of
 * a second are ignored.
 */
package com.ralnotra.presentation.deals.utils

import kotlin.time.Duration

class DealsRedemptionTimerFormatterImpl : DealsRedemptionTimerFormatter {

    override fun format(duration: Duration): String =
        duration.toComponents { days, hours, minutes, seconds, _ ->
            val components = when {
                days > 0L -> listOf(days, hours, minutes, seconds)
                hours > 0 -> listOf(hours, minutes, seconds)
                else -> listOf(minutes, seconds)
            }

            components.joinToString(separator = ":") { it.toString().padStart(length = 2, padChar = '0') }
        }
}
