package app.renridex.api.loyalty.v1.models

import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a deal or reward can be redeemed now, and if not, why.
 */
@Serializable
sealed class DealAvailability {
    @Serializable @SerialName("Available") data object Available : DealAvailability()
    @Serializable @SerialName("Expired") data object Expired : DealAvailability()
    @Serializable @SerialName("NotYetAvailable") data object NotYetAvailable : DealAvailability()
    @Serializable @SerialName("OutOfStock") data object OutOfStock : DealAvailability()
    @Serializable @SerialName("UnavailableAtRestaurant") data object UnavailableAtRestaurant : DealAvailability()
    @Serializable @SerialName("UnavailableDate") data object UnavailableDate : DealAvailability()
    @Serializable @SerialName("UnknownNoRestaurantSelected") data object UnknownNoRestaurantSelected : DealAvailability()

    @Serializable
    @SerialName("RedemptionLimitReached")
    class RedemptionLimitReached : DealAvailability()

    @Serializable
    @SerialName("UnavailableDayPart")
    data class UnavailableDayPart(
        val currentDayPart: Set<DayPart>,
        val nextAvailableDayPart: DayPart? = null,
    ) : DealAvailability()

    @Serializable
    @SerialName("UnavailableTimeWindow")
    class UnavailableTimeWindow : DealAvailability()

    @Serializable
    @SerialName("UnavailableWeekday")
    data class UnavailableWeekday(
        val currentWeekday: DayOfWeek,
        val nextWeekday: DayOfWeek,
    ) : DealAvailability()
}
