/*
 * Decides whether one offer requirement currently holds, using the login state from
 * UserPreference, the device clock and a point balance pushed in through setUserPoint. isFulfilled
 * dispatches on the requirement's subtype. Some subtypes get a computed input passed to their own
 * isFulfilled, channel and restaurant kinds return true outright, and ReservedForMOP returns
 * false. One lazily created instance is shared from the companion, so its stored balance is shared
 * by every caller.
 */
package mcdonalds.dataprovider.loyalty

import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.general.model.WeekDays
import mcdonalds.dataprovider.loyalty.model.OfferRequirement
import java.util.Calendar

class OfferRequirementService {
    /**
     * Stays 0 until setUserPoint is called, so PointCost checks made earlier compare against zero
     * points.
     */
    private var userPoint: Int = 0

    /**
     * Whether the user is logged in.
     */
    private val isSignedIn: Boolean
        get() {
            // A null (unset) login status counts as signed out.
            return UserPreference.getInstance().loginStatus.value ?: false
        }

    /**
     * Whether or not the requirement is fulfilled.
     */
    @Suppress("ComplexMethod")
    fun isFulfilled(requirement: OfferRequirement): Boolean {
        // Used as an expression with no else branch, so the when must cover every OfferRequirement
        // subtype, and adding a subtype fails compilation until it is handled here.
        return when (requirement) {

            is OfferRequirement.MembersOnly -> requirement.isFulfilled(isSignedIn)

            is OfferRequirement.DayTimInterval -> {
                // Calendar.getInstance uses the default time zone, so the result follows the
                // device's local clock.
                val calendar = Calendar.getInstance()
                val currentDateInMillis = calendar.timeInMillis
                // convert current time to time since midnight.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // Milliseconds elapsed since local midnight, divided by 1000; for example,
                // 14:30:05 gives 52205 seconds.
                val secondsUntilMidnight = ((currentDateInMillis - calendar.timeInMillis) / 1000).toInt()
                requirement.isFulfilled(secondsUntilMidnight)
            }

            is OfferRequirement.Weekday -> {
                val calendar = Calendar.getInstance()
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and WeekDays maps that number
                // to its own day value.
                val weekDay = WeekDays.getDayByCalendarInt(dayOfWeek)
                requirement.isFulfilled(weekDay)
            }

            is OfferRequirement.PointCost -> {
                requirement.isFulfilled(userPoint)
            }

            is OfferRequirement.Repeatable -> requirement.isFulfilled()

            is OfferRequirement.DeliveryOnly,
            is OfferRequirement.OnlySpecificRestaruant,
            is OfferRequirement.Kiosk,
            is OfferRequirement.ColdKiosk,
            is OfferRequirement.McCafe,
            is OfferRequirement.WalkThrough,
            is OfferRequirement.Delivery,
            is OfferRequirement.MultiChannel,
            is OfferRequirement.DriveThrough,
            is OfferRequirement.FrontCounter,
            is OfferRequirement.LocalOffer,
            -> true
            is OfferRequirement.ReservedForMOP -> false

            is OfferRequirement.MOPOnly,
            is OfferRequirement.InRestaurantOnly,
            is OfferRequirement.ExcludeSchedule,
            -> true
        }
    }

    /**
     * Only this method changes the stored balance; later PointCost checks use whatever value was
     * last set.
     */
    fun setUserPoint(userPoint: Int) {
        this.userPoint = userPoint
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first accesses still create one shared
         * instance.
         */
        val instance: OfferRequirementService by lazy { OfferRequirementService() }
    }
}
