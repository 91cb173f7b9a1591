package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.TimeSerializer
import com.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantInformationResponse {
    @Serializable
    class Response {
        @Serializable
        class Restaurant {
            /**
             * Breakfast times default to null, so a day without breakfast keys still decodes.
             * FromTime and ToTime have no default, so a missing key fails decoding. All times are
             * read through TimeSerializer.
             */
            @Serializable
            data class OpeningHoursItem(
                @SerialName("DayOfTheWeek")
                val dayOfTheWeek: Int,
                @SerialName("BreakfastFrom")
                @Serializable(TimeSerializer::class)
                val breakfastFrom: LocalTime? = null,
                @SerialName("BreakfastTo")
                @Serializable(TimeSerializer::class)
                val breakfastTo: LocalTime? = null,
                @SerialName("FromTime")
                @Serializable(TimeSerializer::class)
                val fromTime: LocalTime,
                @SerialName("ToTime")
                @Serializable(TimeSerializer::class)
                val toTime: LocalTime
            )

            /**
             * No field has a default, so the whole configuration fails to decode if any of the
             * five keys is absent.
             */
            @Serializable
            data class OfferConfiguration(
                @SerialName("EnableMultipleOffers")
                val enableMultipleOffers: Boolean,
                @SerialName("MaxNumberOfRegularOffers")
                val maxNumberOfRegularOffers: Int,
                @SerialName("MaxNumberOfPrizeOffers")
                val maxNumberOfPrizeOffers: Int,
                @SerialName("MaxNumberOfPunchCardRewards")
                val maxNumberOfPunchCardRewards: Int,
                @SerialName("MaxNumberOfLoyaltyRewards")
                val maxNumberOfLoyaltyRewards: Int,
            )
        }
    }
}
