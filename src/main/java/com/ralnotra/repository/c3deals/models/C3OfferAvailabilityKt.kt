/*
 * Maps the API's DealAvailability onto the smaller C3OfferAvailability hierarchy. Only day-part
 * unavailability keeps any detail; every other unavailable case becomes Unavailable.Other.
 */
@file:JvmName("C3OfferAvailabilityKt")

package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.DayPart
import app.renridex.api.loyalty.v1.models.DealAvailability

fun DealAvailability.toDomainModel(): C3OfferAvailability {
    // With no else branch, this when expression compiles only while the listed cases cover every
    // DealAvailability subtype.
    return when (this) {
        is DealAvailability.Available -> C3OfferAvailability.Available
        is DealAvailability.UnavailableDayPart -> {
            C3OfferAvailability.Unavailable.DayPart(
                when (nextAvailableDayPart) {
                    DayPart.BREAKFAST -> C3DealDayPart.Breakfast
                    DayPart.LUNCH -> C3DealDayPart.Lunch
                    DayPart.DINNER -> C3DealDayPart.Dinner
                    else -> null
                }
            )
        }
        is DealAvailability.UnavailableWeekday,
        is DealAvailability.NotYetAvailable,
        is DealAvailability.OutOfStock,
        is DealAvailability.Expired,
        is DealAvailability.UnavailableAtRestaurant,
        is DealAvailability.UnknownNoRestaurantSelected,
        is DealAvailability.UnavailableDate,
        is DealAvailability.UnavailableTimeWindow,
        is DealAvailability.RedemptionLimitReached -> {
            // Weekday, date, stock, expiry and limit reasons are not told apart after this point.
            C3OfferAvailability.Unavailable.Other
        }
    }
}
