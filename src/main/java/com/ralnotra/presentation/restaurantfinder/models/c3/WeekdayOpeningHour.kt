/*
 * Pairs one weekday's hours text with its Status; only the accessibility text may be null.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class WeekdayOpeningHour(
    val weekDay: String,
    val openingHourRange: String,
    val status: Status,
    val openingHoursAccessibilityRange: String?
)
