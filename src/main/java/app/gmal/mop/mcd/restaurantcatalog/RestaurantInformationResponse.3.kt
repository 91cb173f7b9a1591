package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.DayOfWeekSerializer
import app.gmal.mop.time.TimeSerializer
import com.DayOfWeekId
import com.TimeOfDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantInformationResponse {

    @Serializable
    class Response {

        /**
         * Has no properties and only nests Location.
         */
        @Serializable
        class Restaurant {
            /**
             * No property has a default, so decoding fails when any of these keys is missing. The
             * SerialName values must match the incoming keys exactly, case included.
             */
            @Serializable
            data class Location(
                @SerialName("FulfilmentFacilityCode") val fulfilmentFacilityCode: String,
                @SerialName("LocationID") val locationID: Int,
                @SerialName("SaleTypeEatIn") val saleTypeEatIn: Boolean,
                @SerialName("SaleTypeOther") val saleTypeOther: Boolean,
                @SerialName("SaleTypeTakeOut") val saleTypeTakeOut: Boolean,
                @SerialName("PaymentMethods") val paymentMethods: List<Int>,
                @SerialName("StoreAreaOpeningHours") val storeAreaOpeningHours: List<OpeningHours>,
            ) {
                /**
                 * The day and both times are decoded by the named serializers, so those
                 * serializers set these fields' wire format.
                 */
                @Serializable
                data class OpeningHours(
                    @SerialName("DayOfWeekID") @Serializable(DayOfWeekSerializer::class) val dayOfWeekID: DayOfWeekId,
                    @SerialName("FromTime") @Serializable(TimeSerializer::class) val fromTime: TimeOfDay,
                    @SerialName("ToTime") @Serializable(TimeSerializer::class) val toTime: TimeOfDay,
                )
            }
        }
    }
}
