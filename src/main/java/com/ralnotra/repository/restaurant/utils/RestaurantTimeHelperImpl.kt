/*
 * Decides whether a restaurant is open, closed or closing soon, using an injected clock and time
 * zone. calculateOpenState first answers from the restaurant's own flags. Otherwise it expands
 * every opening-hours category into absolute instant ranges, day by day from yesterday's date,
 * then sorts and merges overlapping ranges. It then looks for the range holding the current
 * instant and compares the time left with a remote-config threshold.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.core.utils.MIN
import com.ralnotra.core.utils.isWithin
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantOpeningHoursTimeRange
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

import kotlin.time.Clock

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class RestaurantTimeHelperImpl(
    private val remoteConfigDataSource: RestaurantRemoteConfigDataSource,
    private val clock: Clock,
    private val timeZone: TimeZone
) : RestaurantTimeHelper {

    /**
     * Calculates the open state of a restaurant.
     * @param restaurant The restaurant to calculate an open state for.
     */
    override fun calculateOpenState(restaurant: Restaurant): RestaurantWithOpenState.OpenState? {
        // Null means no hours are known, which is distinct from Closed.
        if (!restaurant.hasOpeningHours) {
            return null
        }

        if (restaurant.isAlwaysOpen()) {
            return RestaurantWithOpenState.OpenState.Open
        }

        if (restaurant.isAlwaysClosed()) {
            return RestaurantWithOpenState.OpenState.Closed
        }

        val instantOpeningHoursTimeRanges = convertOpeningHoursCategoriesToInstantTimeRanges(
            restaurant.openingHours
        )

        val now = clock.now()

        // If no merged range contains the current instant, the restaurant is Closed.
        val currentRange = instantOpeningHoursTimeRanges.firstOrNull { now.isWithin(it.start, it.end) }
            ?: return RestaurantWithOpenState.OpenState.Closed

        val closingSoonThreshold = remoteConfigDataSource.closingSoonThreshold
        // For example, a range ending at 22:00 with a 30-minute threshold flips to ClosingSoon
        // after 21:30; exactly at 21:30 it is still Open, because the check is strict.
        val latestTimeBeforeClosingSoon = currentRange.end.minus(closingSoonThreshold)
        val isClosingSoon = now > latestTimeBeforeClosingSoon

        return if (isClosingSoon) {
            RestaurantWithOpenState.OpenState.ClosingSoon
        } else {
            RestaurantWithOpenState.OpenState.Open
        }
    }

    /**
     * Converts a list of opening hours categories from local days and times to a list of absolute
     * instant time ranges.
     * @param openingHoursCategories A list of opening hours categories.
     * @return A list of instant time ranges.
     */
    override fun convertOpeningHoursCategoriesToInstantTimeRanges(
        openingHoursCategories: List<Restaurant.OpeningHoursCategory>
    ): List<RestaurantOpeningHoursTimeRange> {
        val ranges = openingHoursCategories.map { openingHoursCategory ->
            var opening = openingHoursCategory.hours
            val todayDate =
                clock.now().toLocalDateTime(timeZone).date.minus(1, DateTimeUnit.DAY)
            val todayDayOfWeek = todayDate.dayOfWeek

            // Rotate the week so that it starts on the day of todayDate.
            opening.indexOfFirst { it.weekday == todayDayOfWeek }.takeIf { it > 0 }?.let {
                // For example, if yesterday was Wednesday at index 2, the list becomes Wednesday
                // through Tuesday. Index 0 needs no rotation, and a missing weekday (-1) leaves
                // the list as it is.
                opening = opening.subList(it, opening.size) + opening.subList(0, it)
            }

            // Position i is taken as the date todayDate + i, whatever weekday the entry holds.
            opening.mapIndexedNotNull { i, it ->
                when (it.status) {
                    // Closed days contribute no range.
                    Restaurant.OpeningHoursStatus.Closed -> null
                    Restaurant.OpeningHoursStatus.Always -> {
                        // A whole day, from local midnight to the next local midnight.
                        RestaurantOpeningHoursTimeRange(
                            todayDate
                                .plus(i, DateTimeUnit.DAY)
                                .atTime(LocalTime.MIN)
                                .toInstant(timeZone),
                            todayDate
                                .plus(i + 1, DateTimeUnit.DAY)
                                .atTime(LocalTime.MIN)
                                .toInstant(timeZone)
                        )
                    }
                    else -> {
                        val startDate = todayDate.plus(i, DateTimeUnit.DAY)
                        // A missing start is treated as midnight.
                        val startTime = it.start ?: LocalTime.MIN

                        val endDateTime = run {
                            val endDate = todayDate.plus(i + 1, DateTimeUnit.DAY)

                            // A missing end, or an end of midnight, closes at the following
                            // midnight.
                            when (val endTime = it.end ?: LocalTime.MIN) {
                                LocalTime.MIN -> endDate.atTime(LocalTime.MIN)
                                else -> {
                                    // Handle open ranges that end on the next day.
                                    if (endTime <= startTime) {
                                        // The range crosses midnight. For example, 18:00–02:00
                                        // ends at 02:00 the next day, and equal times such as
                                        // 09:00–09:00 span 24 hours.
                                        endDate.atTime(endTime)
                                    } else {
                                        // The end falls later on the same day as the start.
                                        startDate.atTime(endTime)
                                    }
                                }
                            }
                        }

                        // Local date-times are converted with the injected time zone, so each
                        // day's length follows that zone's offsets.
                        RestaurantOpeningHoursTimeRange(
                            startDate.atTime(startTime).toInstant(timeZone),
                            endDateTime.toInstant(timeZone)
                        )
                    }
                }
            }
        }.flatten()
            .sortedBy {
                // The merge below depends on this ascending start order.
                it.start
            }

        // Returning early avoids calling first() on an empty list.
        if (ranges.isEmpty()) {
            return emptyList()
        }

        // The list is sorted in order of the interval start dates. Squash together overlapping ranges.
        return mutableListOf<RestaurantOpeningHoursTimeRange>().apply {
            // Sweep merge: currentInterval grows while the following ranges start before or at its
            // end.
            var currentInterval = ranges.first()
            ranges.drop(1).forEach {
                // Touching ranges merge too. For example, 10:00–14:00 and 14:00–18:00 become
                // 10:00–18:00.
                if (currentInterval.end >= it.start) {
                    // The later end is kept, so a range that lies inside the current one does not
                    // shorten it.
                    val currentIntervalEnd = if (currentInterval.end < it.end) {
                        it.end
                    } else {
                        currentInterval.end
                    }

                    currentInterval = RestaurantOpeningHoursTimeRange(currentInterval.start, currentIntervalEnd)
                } else {
                    // There is a gap, so the finished interval is emitted and the next one starts.
                    add(currentInterval)
                    currentInterval = it
                }
            }
            // The last interval is never emitted inside the loop, so it is added here.
            add(currentInterval)
        }
    }
}
