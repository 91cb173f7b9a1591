/*
 * Models the conditions an offer can carry, from plain channel markers to variants that carry
 * data. Several variants have their own isFulfilled test, which takes the value it compares
 * (sign-in state, user points, seconds into the day or weekday). Repeatable's test takes no input.
 */
package mcdonalds.dataprovider.loyalty.model

import mcdonalds.dataprovider.general.model.WeekDays

sealed class OfferRequirement {
    object DeliveryOnly : OfferRequirement()
    object InRestaurantOnly : OfferRequirement()
    object Delivery : OfferRequirement()
    object MOPOnly : OfferRequirement()
    object ColdKiosk : OfferRequirement()
    object WalkThrough : OfferRequirement()
    object ExcludeSchedule : OfferRequirement()
    object OnlySpecificRestaruant : OfferRequirement()
    object ReservedForMOP : OfferRequirement()
    object DriveThrough : OfferRequirement()
    object Kiosk : OfferRequirement()
    object FrontCounter : OfferRequirement()
    object McCafe : OfferRequirement()
    /**
     * Redeemable only when no waiting days remain; repeatLimit plays no part in the check.
     */
    data class Repeatable(val daysUntilRedeemable: Int, val repeatLimit: Int) : OfferRequirement() {
        fun isFulfilled() = daysUntilRedeemable == 0
    }

    data class MultiChannel(val offerRequirements: ArrayList<OfferRequirement>) : OfferRequirement()

    data class LocalOffer(val id: Int, val name: String?, val externalId: String?) : OfferRequirement()

    class MembersOnly : OfferRequirement() {
        fun isFulfilled(isSignedIn: Boolean) = isSignedIn
    }

    /**
     * The bound is inclusive, so with point 500 a user holding exactly 500 qualifies.
     */
    data class PointCost(val point: Int) : OfferRequirement() {
        fun isFulfilled(userPoint: Int) = userPoint >= point
    }

    /**
     * With start 79200 and end 7200, a time of 3600 passes because end < start, and 43200 fails
     * because it is after end and before start. With start 3600 and end 7200, a time of 8000
     * fails.
     */
    data class DayTimInterval(val start: Int, val end: Int) : OfferRequirement() {
        // An interval with end before start wraps around midnight.
        fun isFulfilled(secondsInDay: Int): Boolean {
            return if (secondsInDay <= end)
                end < start || secondsInDay >= start
            else
                secondsInDay >= start && (start >= end || secondsInDay <= end)
        }
    }

    data class Weekday(val days: List<WeekDays>) : OfferRequirement() {
        fun isFulfilled(dayOfWeek: WeekDays) = dayOfWeek in days
    }

}
