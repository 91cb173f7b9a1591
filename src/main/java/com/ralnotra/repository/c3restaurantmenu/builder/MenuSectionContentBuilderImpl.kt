/*
 * Turns a daypart's schedule for the current weekday into an icon name and a localized time-range
 * text. Both methods take the weekday from the injected clock in the system default time zone.
 * They use only the first schedule entry for that day and return an empty string when the day has
 * none.
 */
package com.ralnotra.repository.c3restaurantmenu.builder

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.utils.isWithin
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

class MenuSectionContentBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val timeFormatter: LocalTimeFormatter,
    private val clock: Clock
) : MenuSectionContentBuilder {
    
    override fun buildIcon(daypart: C3RestaurantMenuMeta.Daypart): String {
        val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        val schedule = daypart.schedule[today]?.first() ?: return ""

        // Pick the icon from the latest reference hour that falls inside today's range
        return when {
            // Order matters: a range covering both 12:00 and 18:00 gets moon_and_cloud, not sun,
            // and a range covering none of the three reference hours gets an empty string.
            LocalTime(18, 0).isWithin(schedule.from, schedule.to) -> "moon_and_cloud"
            LocalTime(12, 0).isWithin(schedule.from, schedule.to) -> "sun"
            LocalTime(8, 0).isWithin(schedule.from, schedule.to) -> "sun_and_cloud"
            else -> ""
        }
    }
    
    override fun buildTimeDescription(daypart: C3RestaurantMenuMeta.Daypart): String {
        val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        val schedule = daypart.schedule[today]?.first() ?: return ""
        // The translated phrase receives both ends of the range, formatted by the time formatter,
        // under the keys start and end.
        return remoteStringRepository.translate(
            PhraseKeys.ORDER_DAYPART_TIME_RANGE,
            mapOf(
                "start" to timeFormatter.defaultFormat(schedule.from),
                "end" to timeFormatter.defaultFormat(schedule.to),
            ),
        )
    }
}
