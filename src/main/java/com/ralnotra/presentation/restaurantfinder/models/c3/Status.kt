/*
 * Enumerates five opening states; WeekdayOpeningHour tags each day's hours with one.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

enum class Status {
    OPEN,
    CLOSING_SOON,
    CLOSED,
    ALWAYS,
    MOP_UNAVAILABLE
}
