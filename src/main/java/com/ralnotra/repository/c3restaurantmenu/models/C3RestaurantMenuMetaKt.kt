/*
 * Converts the API menu meta model into the domain C3RestaurantMenuMeta, copying channels,
 * dayparts and schedules field by field and turning the API's time-zone id string into a kotlinx
 * TimeZone.
 */
@file:JvmName("C3RestaurantMenuMetaKt")

package com.ralnotra.repository.c3restaurantmenu.models

import app.renridex.api.menubff.v1.models.RestaurantMenuMetaV1
import kotlinx.datetime.TimeZone

/**
 * Maps the API menu meta model to the domain model.
 * Falls back to [fallbackTimeZone] when the time zone id can't be resolved.
 */
fun RestaurantMenuMetaV1.toDomain(
    fallbackTimeZone: TimeZone = TimeZone.currentSystemDefault()
): C3RestaurantMenuMeta {
    // mapValues keeps each schedule's weekday keys as given and converts only the lists of time
    // ranges.
    val channelsDomain = channels.map { channel ->
        C3RestaurantMenuMeta.Channel(
            id = channel.id,
            dayparts = channel.dayparts.map { daypart ->
                C3RestaurantMenuMeta.Daypart(
                    id = daypart.id,
                    localizedName = daypart.localizedName,
                    schedule = daypart.schedule.mapValues { (_, ranges) ->
                        ranges.map { range ->
                            C3RestaurantMenuMeta.TimeRange(
                                from = range.from,
                                to = range.to
                            )
                        }
                    }
                )
            }
        )
    }
    // TimeZone.of throws on an unknown or malformed id, and runCatching turns any such failure
    // into the fallback, which is the system default unless the caller passes another zone.
    val resolvedTimeZone = runCatching { TimeZone.of(timeZone) }.getOrElse { fallbackTimeZone }
    return C3RestaurantMenuMeta(
        menuVersion = menuVersion,
        channels = channelsDomain,
        language = language,
        availableLanguages = availableLanguages,
        timeZone = resolvedTimeZone
    )
}
