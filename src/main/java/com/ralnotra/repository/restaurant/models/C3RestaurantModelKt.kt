/*
 * Maps restaurant API responses to C3RestaurantModel and derives the status, enabled and open
 * flags from the API status and the isMop flag. The restaurant and each per-weekday opening hour
 * both go through toStatus, so both follow the same isMop rule.
 */
package com.ralnotra.repository.restaurant.models

import app.renridex.api.restaurant.v1.models.RestaurantResponseV1
import app.renridex.api.restaurant.v1.models.StatusV1
import com.ralnotra.repository.restaurant.models.C3RestaurantModel.RestaurantCategoryModel
import com.ralnotra.repository.restaurant.models.C3RestaurantModel.RestaurantCategoryModel.RestaurantOpeningHourModel
import com.ralnotra.repository.restaurant.models.C3RestaurantModel.Status

/**
 * These statuses count as open for isOpen. Closed is the only status handled in toStatus that is
 * left out.
 */
val openStates = listOf(
    StatusV1.Open,
    StatusV1.Always,
    StatusV1.ClosingSoon,
)

/**
 * Open becomes OPEN only when isMop is true and MOP_UNAVAILABLE otherwise. Other statuses map
 * one-to-one whatever isMop is. Example: Open with isMop false gives MOP_UNAVAILABLE, while isOpen
 * and isEnabled stay true.
 */
fun toStatus(status: StatusV1, isMop: Boolean) = when (status) {
    StatusV1.Open -> if (isMop) Status.OPEN else Status.MOP_UNAVAILABLE
    else -> when (status) {
        StatusV1.Open -> Status.OPEN
        StatusV1.Always -> Status.ALWAYS
        StatusV1.Closed -> Status.CLOSED
        StatusV1.ClosingSoon -> Status.CLOSING_SOON
    }
}

/**
 * statusName falls back to the enum constant's name when the API gives null. If two opening hours
 * share a weekday, associate keeps the later one.
 */
fun RestaurantResponseV1.Restaurant.toDomainModel() = C3RestaurantModel(
    id = id,
    name = name,
    longitude = longitude,
    opens = opens,
    close = closes,
    latitude = latitude,
    distance = distance,
    statusName = statusName ?: status.name,
    status = toStatus(status, isMop),
    isEnabled = status != StatusV1.Closed,
    address = C3RestaurantModel.Address(
        street = street,
        zipCode = zipCode,
        country = country,
        city = city,
    ),
    phone = phone,
    email = email,
    isLab = isLab,
    isMop = isMop,
    isAlwaysOpen = status == StatusV1.Always,
    isOpen = status in openStates,
    facilities = facilities.map { f ->
        C3RestaurantModel.C3RestaurantFacilityModel(
            id = f.id,
            name = f.name
        )
    },
    categories = categories.map { c ->
        RestaurantCategoryModel(
            name = c.name,
            openingHours = c.openingHours
                .associate { oH ->
                    oH.weekday to RestaurantOpeningHourModel(
                        weekday = oH.weekday.name,
                        startTime = oH.startTime,
                        endTime = oH.endTime,
                        statusName = oH.statusName ?: oH.status.name,
                        status = toStatus(oH.status, isMop),
                    )
                }
        )
    },
    remarksInfo = remarkHour,
    currentDayOfWeek = activeDayOfWeek,
)
