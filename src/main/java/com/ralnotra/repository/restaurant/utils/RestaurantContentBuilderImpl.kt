/*
 * Turns restaurant data from RestaurantWithOpenState, C3RestaurantModel and Restaurant opening
 * hours into display and accessibility strings. Each method picks a phrase key and passes
 * placeholder values to remoteStringRepository.translate, and times are formatted through
 * timeFormatter before they are substituted. The time-dependent texts read the injected clock and
 * convert instants to local dates with the injected timeZone, so their results depend on when they
 * are called. The buildOpenTimeText methods call buildWeekDayText when the opening falls on
 * another weekday, and buildTodaysOpeningHoursRange delegates to buildOpeningHoursRange.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.utils.isWithin
import com.ralnotra.lib.stringutils.strings.formatDecimal
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.OpeningHourRangeModel
import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import kotlin.time.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps no mutable state: every method reads only its arguments, the current clock reading and the
 * injected collaborators.
 */
internal class RestaurantContentBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val timeFormatter: LocalTimeFormatter,
    private val clock: Clock,
    private val timeZone: TimeZone,
) : RestaurantContentBuilder {

    override fun buildAddressLine(restaurant: RestaurantWithOpenState): String {
        // listOfNotNull drops missing parts, so no doubled separators appear; e.g. line1 "Main St
        // 1", line2 and line3 null, zip "10115", city "Berlin" gives "Main St 1, 10115, Berlin",
        // and all-null parts give an empty string.
        return listOfNotNull(
            restaurant.addressLine1,
            restaurant.addressLine2,
            restaurant.addressLine3,
            restaurant.zipCode,
            restaurant.city,
        ).joinToString(", ")
    }

    /**
     * Returns null when the restaurant has no known distance, so callers can hide the caption.
     */
    override fun buildDistance(restaurant: RestaurantWithOpenState): String? =
        restaurant.distanceInKm?.let { distance -> buildDistance(distance) }

    override fun buildDistance(distance: Double): String? {
        // Below 0.5 km the value is shown in metres, truncated by toInt, e.g. 0.4567 becomes 456;
        // from 0.5 upward it stays in kilometres with one decimal via formatDecimal(1).
        return when (distance < 0.5) {
            true -> remoteStringRepository.translate(
                key = PhraseKeys.RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_M,
                mapOf("distance" to (distance * 1000).toInt()),
            )

            false -> remoteStringRepository.translate(
                key = PhraseKeys.RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_KM,
                mapOf("distance" to distance.formatDecimal(1)),
            )
        }
    }

    /**
     * Uses spaces instead of commas, e.g. zip "10115", city "Berlin", country null gives "10115
     * Berlin".
     */
    override fun buildAddressLine(restaurant: C3RestaurantModel): String {
        return listOfNotNull(
            restaurant.address.zipCode,
            restaurant.address.city,
            restaurant.address.country,
        ).joinToString(" ")
    }

    /**
     * The when is exhaustive over Status, so adding a status value forces a decision here;
     * MOP_UNAVAILABLE maps to a not-supported message instead of an open or closed state.
     */
    override fun buildOpenStateText(restaurant: C3RestaurantModel): String? {
        return when (restaurant.status) {
            C3RestaurantModel.Status.OPEN -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_OPEN_TEXT)
            C3RestaurantModel.Status.CLOSING_SOON -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSING_SOON_TEXT)
            C3RestaurantModel.Status.CLOSED -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT)
            C3RestaurantModel.Status.ALWAYS -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ALWAYS_OPEN)
            C3RestaurantModel.Status.MOP_UNAVAILABLE -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_MOP_NOT_SUPPORTED)
        }
    }

    override fun buildOpenStateText(restaurant: RestaurantWithOpenState): String? {
        // Always-open restaurants get no state text here; the always-open wording comes from
        // buildOpenTimeText instead.
        if (restaurant.isAlwaysOpen()) return null

        return when (restaurant.openState) {
            RestaurantWithOpenState.OpenState.Open -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_OPEN_TEXT)
            RestaurantWithOpenState.OpenState.ClosingSoon -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSING_SOON_TEXT)
            RestaurantWithOpenState.OpenState.Closed -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT)
            // An unknown open state gives null so the caller can hide the label.
            null -> null
        }
    }

    override fun buildOpenTimeText(restaurant: C3RestaurantModel): String? {
        // Unlike the RestaurantWithOpenState overload, an always-open C3 restaurant gets no time
        // text at all.
        if (restaurant.isAlwaysOpen) return null

        return when {
            restaurant.isOpen -> remoteStringRepository.translate(
                key = PhraseKeys.RESTAURANT_FINDER_MAP_CLOSES_TIME,
                mapOf("time" to timeFormatter.defaultFormat(restaurant.close.time)),
            )

            // Only the weekday of now in timeZone is compared. An opening on today's weekday shows
            // just the time; otherwise the weekday name is added, e.g. closed on Saturday night
            // with opens on Monday at 07:00 gives the MONDAY text plus 07:00.
            restaurant.opens.dayOfWeek == clock.now().toLocalDateTime(timeZone).dayOfWeek -> {
                remoteStringRepository.translate(
                    key = PhraseKeys.RESTAURANT_FINDER_MAP_OPENS_TIME,
                    mapOf("time" to timeFormatter.defaultFormat(restaurant.opens.time)),
                )
            }

            else -> remoteStringRepository.translate(
                key = PhraseKeys.RESTAURANT_FINDER_MAP_OPENS_TIME_WITH_DATE,
                mapOf(
                    "day" to buildWeekDayText(restaurant.opens.dayOfWeek),
                    "time" to timeFormatter.defaultFormat(restaurant.opens.time),
                ),
            )
        }
    }

    @Suppress("ReturnCount")
    override fun buildOpenTimeText(restaurant: RestaurantWithOpenState): String? {
        // The always-open text is used only when the restaurant also has opening hours; otherwise
        // the range search below runs.
        if (restaurant.hasOpeningHours && restaurant.isAlwaysOpen()) {
            return remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ALWAYS_OPEN)
        }

        // Takes the first range in list order that contains now, so list order decides which range
        // wins when ranges overlap; its end time, converted to timeZone, becomes the closing time.
        val currentOpeningHoursTimeRange = restaurant.openingHoursTimeRanges.firstOrNull { clock.now().isWithin(it.start, it.end) }

        return when {
            currentOpeningHoursTimeRange != null -> remoteStringRepository.translate(
                key = PhraseKeys.RESTAURANT_FINDER_MAP_CLOSES_TIME,
                mapOf("time" to timeFormatter.defaultFormat(currentOpeningHoursTimeRange.end.toLocalDateTime(timeZone).time)),
            )

            else -> {
                // Among ranges starting strictly after now, picks the earliest start; ranges
                // already over are ignored, and with none left (including an empty list) the
                // method returns null.
                val nextOpeningHoursTimeRange = restaurant.openingHoursTimeRanges
                    .filter { it.start > clock.now() }
                    .minByOrNull { it.start }
                    ?: return null

                // Same weekday rule as the C3 overload: the weekday of the next start is compared
                // with today's weekday in timeZone to choose between time-only and day-plus-time
                // text.
                if (nextOpeningHoursTimeRange.start.toLocalDateTime(timeZone).dayOfWeek == clock.now().toLocalDateTime(timeZone).dayOfWeek) {
                    remoteStringRepository.translate(
                        key = PhraseKeys.RESTAURANT_FINDER_MAP_OPENS_TIME,
                        mapOf("time" to timeFormatter.defaultFormat(nextOpeningHoursTimeRange.start.toLocalDateTime(timeZone).time)),
                    )
                } else {
                    remoteStringRepository.translate(
                        key = PhraseKeys.RESTAURANT_FINDER_MAP_OPENS_TIME_WITH_DATE,
                        mapOf(
                            "day" to buildWeekDayText(nextOpeningHoursTimeRange.start.toLocalDateTime(timeZone).dayOfWeek),
                            "time" to timeFormatter.defaultFormat(nextOpeningHoursTimeRange.start.toLocalDateTime(timeZone).time),
                        ),
                    )
                }
            }
        }
    }

    override fun buildOpeningHoursRange(hours: Restaurant.OpeningHours): String {
        val isClosed = hours.status == Restaurant.OpeningHoursStatus.Closed
        val start = hours.start?.let { timeFormatter.defaultFormat(it) }
        val end = hours.end?.let { timeFormatter.defaultFormat(it) }

        // Checks run from most specific to most general: Always wins even when start and end are
        // null; a non-closed status with both times gives a range; a Closed status or any missing
        // time falls through to the closed text.
        return when {
            // ab hier kommen jetzt Prioritäten, von genau zu allgemein beim Abarbeiten
            hours.status == Restaurant.OpeningHoursStatus.Always -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ALWAYS_OPEN)
            // e.g. start 11:00 and end 17:30 are formatted and filled into the time-range phrase
            // as "start" and "end".
            isClosed.not() && start != null && end != null -> {
                // Standardfall
                remoteStringRepository.translate(
                    key = PhraseKeys.RESTAURANT_FINDER_TIME_RANGE,
                    mapOf("start" to start, "end" to end),
                )
            }
            else -> remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT)
        }
    }

    /**
     * Gives the accessibility text for the favourite button in its current selected or unselected
     * state.
     */
    override fun buildFavoriteAccessibilityLabel(isFavorite: Boolean): String =
        when (isFavorite) {
            true -> remoteStringRepository.translate(PhraseKeys.FAVORITE_BUTTON_SELECTED)
            false -> remoteStringRepository.translate(PhraseKeys.FAVORITE_BUTTON_UNSELECTED)
        }

    /**
     * Same as buildAddressLine for this model but without the zip code.
     */
    override fun buildShortAddressLine(restaurant: RestaurantWithOpenState): String {
        return listOfNotNull(
            restaurant.addressLine1,
            restaurant.addressLine2,
            restaurant.addressLine3,
            restaurant.city,
        ).joinToString(", ")
    }

    /**
     * Bildet für die Öffnungszeiten von Starts- und Endzeiten ein OpeningHourRangeModel.
     * Gibt z.B. 11:00 - 17:30 zurück.
     * Wenn der Status ALWAYS ist, dann immer geöffnet.
     * Wenn closed bzw. startTime oder endTime == null, dann Closed.
     */
    override fun buildOpeningHoursRange(hours: C3RestaurantModel.RestaurantCategoryModel.RestaurantOpeningHourModel): OpeningHourRangeModel {
        // Follows the same priority as the Restaurant.OpeningHours overload, but an accessibility
        // label is produced only in the range case; the always-open and closed results carry null
        // there.
        val isClosed = hours.status == C3RestaurantModel.Status.CLOSED
        val start = hours.startTime?.let { timeFormatter.defaultFormat(it) }
        val end = hours.endTime?.let { timeFormatter.defaultFormat(it) }

        return when {
            hours.status == C3RestaurantModel.Status.ALWAYS -> OpeningHourRangeModel(
                openingHoursRange = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ALWAYS_OPEN),
                openingHoursAccessibilityRange = null,
            )
            isClosed.not() && start != null && end != null -> OpeningHourRangeModel(
                openingHoursRange = remoteStringRepository.translate(
                    key = PhraseKeys.RESTAURANT_FINDER_TIME_RANGE,
                    mapOf(
                        "start" to start,
                        "end" to end,
                    ),
                ),
                openingHoursAccessibilityRange = remoteStringRepository.translate(
                    key = PhraseKeys.RESTAURANT_FINDER_TIME_RANGE_ACCESSIBILITY_LABEL,
                    mapOf(
                        "start" to start,
                        "end" to end,
                    ),
                ),
            )
            else -> OpeningHourRangeModel(
                openingHoursRange = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT),
                openingHoursAccessibilityRange = null,
            )
        }
    }

    override fun buildTodaysOpeningHoursRange(category: Restaurant.OpeningHoursCategory): String {
        // first throws NoSuchElementException if the category has no entry for today's weekday in
        // timeZone, so every category must contain all weekdays it can be shown on.
        val weekDay = clock.now().toLocalDateTime(timeZone).dayOfWeek

        return buildOpeningHoursRange(
            category.hours.first { it.weekday == weekDay },
        )
    }

    override fun buildWeekDayText(weekday: DayOfWeek): String {
        // The exhaustive when makes sure every DayOfWeek has a shared phrase key.
        return when (weekday) {
            DayOfWeek.MONDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_MONDAY)
            DayOfWeek.TUESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_TUESDAY)
            DayOfWeek.WEDNESDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_WEDNESDAY)
            DayOfWeek.THURSDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_THURSDAY)
            DayOfWeek.FRIDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_FRIDAY)
            DayOfWeek.SATURDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SATURDAY)
            DayOfWeek.SUNDAY -> remoteStringRepository.translate(PhraseKeys.SHARED_SUNDAY)
        }
    }
}
