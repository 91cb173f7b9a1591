/*
 * Turns restaurant closing hours, menu end times and scheduled-order states into
 * ToastManager.Events, each holding a main event and a second event. For hours and menus,
 * toLocalDateTime places the end time on today's date, and the time moves one day ahead when
 * endFollowingDay is set. The second event is that same moment minus 15 minutes, used as the
 * "soon" warning. Scheduled-time states carry no date, so both of their events take type and text
 * from getScheduledEventType and getScheduledTimeDisplayTime. toDurationInMilliseconds picks how
 * long a message stays shown from its length.
 */
package com.ralnotra.ordering.base

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatterBuilder

/**
 * The delivery flag picks DELIVERY_ or RESTAURANT_ event types, and the raw endTime string is kept
 * as display text. Example: endTime "23:00" with endFollowingDay set gives tomorrow 23:00, with
 * the warning at tomorrow 22:45.
 */
fun RestaurantInfo.toEvents(delivery: Boolean): ToastManager.Events =
    ToastManager.Events(
        is24HourOpen,
        ToastManager.Event(
            if (endFollowingDay) toLocalDateTime(endTime).plusDays(1) else toLocalDateTime(endTime),
            if (delivery) ToastManager.EventType.DELIVERY_CLOSES else ToastManager.EventType.RESTAURANT_CLOSES,
            endTime
        ),
        ToastManager.Event(
            (if (endFollowingDay) toLocalDateTime(endTime).plusDays(1) else toLocalDateTime(endTime)).minusMinutes(15),
            if (delivery) ToastManager.EventType.DELIVERY_CLOSES_SOON else ToastManager.EventType.RESTAURANT_CLOSES_SOON,
            endTime
        )
    )

/**
 * Menus are never flagged as open all day, and shortName labels both events. Example: "10:30 am"
 * gives today 10:30, with the warning at 10:15.
 */
fun RestaurantCatalogMenuType.toEvents(): ToastManager.Events =
    ToastManager.Events(
        false,
        ToastManager.Event(
            dateTime = if (endFollowingDay) toLocalDateTime(endTime).plusDays(1) else toLocalDateTime(endTime),
            eventType = ToastManager.EventType.MENU_ENDS,
            displayTime = endTime,
            displayName = shortName
            
        ),
        ToastManager.Event(
            dateTime = (if (endFollowingDay) toLocalDateTime(endTime).plusDays(1) else toLocalDateTime(endTime)).minusMinutes(15),
            eventType = ToastManager.EventType.MENU_ENDS_SOON,
            displayTime = endTime,
            displayName = shortName
        )
    )

/**
 * Both events are identical and have no dateTime.
 */
fun ScheduledTimeState.toEvents(): ToastManager.Events {
    return ToastManager.Events(
        false,
        ToastManager.Event(
            dateTime = null,
            eventType = getScheduledEventType(),
            displayTime = getScheduledTimeDisplayTime(),
            displayName = null,
        ),
        ToastManager.Event(
            dateTime = null,
            eventType = getScheduledEventType(),
            displayTime = getScheduledTimeDisplayTime(),
            displayName = null,
        )
    )
}

// Parses a time of day for today, using the 12-hour pattern when an am/pm marker is present.
fun toLocalDateTime(timeString: String?): LocalDateTime = with(DateTimeFormatterBuilder()) {
    // Only a lowercase "am" or "pm" anywhere in the string selects the 12-hour pattern, whose
    // marker is then matched in any case. Anything else is parsed as 24-hour.
    val formatter = arrayOf("am", "pm").joinToString("|").let {
        "(?:^|$|)($it)".toRegex()
    }.takeIf { it.containsMatchIn(timeString ?: "") }?.run {
        // Both patterns expect a two-digit hour, so "9:30 pm" or "9:30" fails to parse and throws,
        // as does a null string.
        parseCaseInsensitive().appendPattern("hh:mm a")
    } ?: appendPattern("HH:mm")

    // Only hour, minute and nanos are replaced on the current date-time, so a time already past
    // today still lands on today, not tomorrow.
    LocalTime.parse(timeString, toFormatter()).let { LocalDateTime.now().withHour(it.hour).withMinute(it.minute).withNano(0) }
}

// Longer messages stay on screen longer.
internal fun String.toDurationInMilliseconds(): Long {
    // Example: a 39-character message gets 3500 ms, and a 40-character one gets 8000 ms.
    if (length >= 40) {
        return 8000L
    }
    return 3500L
}

/**
 * Only Invalid and TransitionWarning get their own types; every other state counts as valid.
 */
fun ScheduledTimeState.getScheduledEventType(): ToastManager.EventType {
    return when (this) {
        is ScheduledTimeState.Invalid -> ToastManager.EventType.SCHEDULED_TIME_INVALID
        is ScheduledTimeState.TransitionWarning -> ToastManager.EventType.SCHEDULED_TIME_TRANSITION_WARNING
        else -> ToastManager.EventType.SCHEDULED_TIME_VALID
    }
}

/**
 * Matches getScheduledEventType case by case: Invalid shows its minimum minutes, TransitionWarning
 * shows its interval minutes, and any other state shows an empty string.
 */
fun ScheduledTimeState.getScheduledTimeDisplayTime(): String {
    return when (this) {
        is ScheduledTimeState.Invalid -> minTimeInMinutes.toString()
        is ScheduledTimeState.TransitionWarning -> intervalTimeInMin.toString()
        else -> ""
    }
}
