/*
 * Models offer availability; day-part unavailability may carry the next available day part, or
 * null.
 */
package com.ralnotra.repository.c3deals.models

sealed class C3OfferAvailability {
    data object Available : C3OfferAvailability()
    sealed class Unavailable : C3OfferAvailability() {
        data object Other : Unavailable()
        data class DayPart(val nextAvailableDayPart: C3DealDayPart?) : Unavailable()
    }
}
