package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.DayOfWeekSerializer
import app.gmal.mop.time.TimeSerializer
import com.u53
import com.z53
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantInformationResponse {
    @Serializable
    class Response {
        @Serializable
        class Restaurant {

            @Serializable
            data class PointOfDistribution(
                @SerialName("FulFillmentFacilityCode")
                val fulFillmentFacilityCode: String,
                @SerialName("POD")
                val pod: Int,
                @SerialName("LocationID")
                val locationID: Int,
            )

            /**
             * Weekday and both times are decoded only through the named serializers, not the
             * default ones. All four fields are required.
             */
            @Serializable
            data class MenuTypeCalendarItem(
                @SerialName("MenuTypeID")
                val menuTypeID: Long,
                @SerialName("Weekday")
                @Serializable(with = DayOfWeekSerializer::class)
                val weekday: u53,
                @SerialName("StartTime")
                @Serializable(with = TimeSerializer::class)
                val startTime: z53,
                @SerialName("EndTime")
                @Serializable(with = TimeSerializer::class)
                val endTime: z53,
            )

            @Serializable
            class TableService(

                val enablePOSTableService: Boolean,
                val enableTableServiceEatin: String,
                val enableTableServiceTakeout: String,

                val tableServiceLocatorEnabled: Boolean,

                val minimumPurchaseAmount: Double,
                val tableServiceEnableMap: Boolean,
                val tableServiceLocatorMaxNumberValue: Int,
                val digitalTableServiceMode: String,
                val tableServiceLocatorMinNumberValue: Int,
                val tableServiceTableNumberMinNumberValue: Int,
                val tableServiceTableNumberMaxNumberValue: Int,
                // Optional; omitted from the payload when absent
                val tableServiceTimeRange: TableServiceTimeRange? = null,

            )
        }
    }
}
