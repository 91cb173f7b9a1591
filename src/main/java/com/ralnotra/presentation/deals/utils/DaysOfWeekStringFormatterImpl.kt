/*
 * Turns a list of weekdays into display or narration text built from RemoteStringRepository
 * translations. Both public methods delegate to formatWeekDays, which differs only by its
 * accessibility flag. It removes duplicates, answers the no-day, all-day and weekend-pair cases
 * early, groups consecutive days into runs, and joins the runs with ", ". Single days use short
 * names for display and full names for narration.
 */
package com.ralnotra.presentation.deals.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import kotlinx.datetime.DayOfWeek

@Suppress("ReturnCount")
internal class DaysOfWeekStringFormatterImpl(
    private val remoteStringRepository: RemoteStringRepository
) : DaysOfWeekStringFormatter {

    override fun weekDaysToString(days: List<DayOfWeek>): String {
        return formatWeekDays(days = days, accessibility = false)
    }

    override fun weekDaysToAccessibilityString(days: List<DayOfWeek>): String {
        return formatWeekDays(days = days, accessibility = true)
    }

    private fun formatWeekDays(days: List<DayOfWeek>, accessibility: Boolean): String {
        val distinctDays = days.distinct()
        // No days and all seven days both produce an empty string.
        if (distinctDays.isEmpty() || distinctDays.containsAll(DayOfWeek.entries)) {
            return ""
        }

        // Only the exact pair matches, in either order; [SATURDAY, SUNDAY, MONDAY] falls through
        // to the grouping below.
        if (distinctDays.size == 2 && distinctDays.containsAll(weekendDays)) {
            return remoteStringRepository.translate(PhraseKeys.SHARED_WEEKENDS)
        }

        // Runs follow input order and are not sorted, and nextDay wraps around. [MONDAY, TUESDAY,
        // WEDNESDAY, FRIDAY] gives [[MONDAY, TUESDAY, WEDNESDAY], [FRIDAY]], [SUNDAY, MONDAY]
        // gives one run, and [WEDNESDAY, MONDAY, TUESDAY] gives [[WEDNESDAY], [MONDAY, TUESDAY]].
        // first() cannot fail because empty input has already returned.
        val daysGroupedInSequences = distinctDays.drop(1).fold(mutableListOf<MutableList<DayOfWeek>>(mutableListOf(distinctDays.first()))) { acc, day ->
            if (acc.last().last().nextDay() == day) {
                acc.last().add(day)
            } else {
                acc.add(mutableListOf(day))
            }

            acc
        }

        // A run of two or more days shows only its ends, so MONDAY through WEDNESDAY becomes one
        // interval phrase built from MONDAY and WEDNESDAY.
        return daysGroupedInSequences.joinToString(separator = ", ") { group ->
            if (group.size == 1) {
                val day = group.first()
                if (accessibility) weekDayName(day) else weekDayShortName(day)
            } else {
                val first = group.first()
                val last = group.last()
                if (accessibility) {
                    // The narration phrase takes the placeholders firstDay and lastDay, while the
                    // display phrase below takes first_day and last_day. Each map must match the
                    // keys its phrase expects.
                    remoteStringRepository.translate(
                        key = PhraseKeys.DEALS_DEAL_AVAILABILITY,
                        values = mapOf(
                            "firstDay" to weekDayName(first),
                            "lastDay" to weekDayName(last)
                        )
                    )
                } else {
                    remoteStringRepository.translate(
                        key = PhraseKeys.SHARED_WEEK_INTERVAL_TEXT,
                        values = mapOf(
                            "first_day" to weekDayShortName(first),
                            "last_day" to weekDayShortName(last)
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each weekday to its short-name phrase key and returns the translation.
     */
    internal fun weekDayShortName(week: DayOfWeek): String {
        return when (week) {
            DayOfWeek.MONDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_MONDAY_SHORT)
            DayOfWeek.TUESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_TUESDAY_SHORT)
            DayOfWeek.WEDNESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_WEDNESDAY_SHORT)
            DayOfWeek.THURSDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_THURSDAY_SHORT)
            DayOfWeek.FRIDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_FRIDAY_SHORT)
            DayOfWeek.SATURDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SATURDAY_SHORT)
            DayOfWeek.SUNDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SUNDAY_SHORT)
            else -> throw IllegalArgumentException("Weekday should be between Monday and Sunday.")
        }
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    internal fun weekDayName(week: DayOfWeek): String {
        return when (week) {
            DayOfWeek.MONDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_MONDAY)
            DayOfWeek.TUESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_TUESDAY)
            DayOfWeek.WEDNESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_WEDNESDAY)
            DayOfWeek.THURSDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_THURSDAY)
            DayOfWeek.FRIDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_FRIDAY)
            DayOfWeek.SATURDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SATURDAY)
            DayOfWeek.SUNDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SUNDAY)
            else -> throw IllegalArgumentException("Weekday should be between Monday and Sunday.")
        }
    }

    companion object {
        /**
         * The pair checked for the single weekend phrase.
         */
        private val weekendDays = listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
    }
}
