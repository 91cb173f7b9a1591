package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.DayOfWeekSerializer
import app.gmal.mop.time.TimeSerializer
import com.DayOfWeek
import com.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top-level response model for restaurant information overrides.
 */
@Serializable
data class RestaurantInformationOverridesResponse(
    @SerialName("RestaurantID")
    val restaurantId: Int,
    @SerialName("StoreStatus")
    val storeStatus: Int? = null,
    @SerialName("Locations")
    val locations: List<Location>? = null,
    @SerialName("TableService")
    val tableService: TableService? = null,
    @SerialName("StoreMenuTypeCalendar")
    val storeMenuTypeCalendar: List<StoreMenuTypeCalendarItem>? = null,
    @SerialName("OpeningHours")
    val openingHours: List<OpeningHour>? = null,
    val overrideReason: String? = null
) {

    /**
     * Location override information
     */
    @Serializable
    data class Location(
        @SerialName("FulfilmentFacilityCode")
        val fulfilmentFacilityCode: String,
        @SerialName("SaleTypeEatIn")
        val saleTypeEatIn: Boolean? = null,
        @SerialName("SaleTypeOther")
        val saleTypeOther: Boolean? = null,
        @SerialName("SaleTypeTakeOut")
        val saleTypeTakeOut: Boolean? = null,
        @SerialName("StoreAreaOpeningHours")
        val storeAreaOpeningHours: List<StoreAreaOpeningHour>
    ) {

        /**
         * Store area opening hours per day of week and time range
         */
        @Serializable
        data class StoreAreaOpeningHour(
            @SerialName("DayOfWeekID")
            @Serializable(with = DayOfWeekSerializer::class)
            val dayOfWeekID: DayOfWeek,
            @SerialName("FromTime")
            @Serializable(with = TimeSerializer::class)
            val fromTime: LocalTime,
            @SerialName("ToTime")
            @Serializable(with = TimeSerializer::class)
            val toTime: LocalTime
        )
    }

    /**
     * Table service configuration
     */
    @Serializable
    data class TableService(
        @SerialName("EnablePOSTableService")
        val enablePOSTableService: Boolean? = null,
        @SerialName("TableServiceTimeRange")
        val tableServiceTimeRange: TableServiceTimeRange? = null
    ) {

        /**
         * Table service time range configuration
         */
        @Serializable
        data class TableServiceTimeRange(
            @SerialName("Enabled")
            val enabled: Boolean,
            @SerialName("StartTime")
            @Serializable(with = TimeSerializer::class)
            val startTime: LocalTime,
            @SerialName("EndTime")
            @Serializable(with = TimeSerializer::class)
            val endTime: LocalTime
        )
    }

    /**
     * Opening hours per day of the week.
     */
    @Serializable
    data class OpeningHour(
        @SerialName("FromTime")
        @Serializable(with = TimeSerializer::class)
        val fromTime: LocalTime,
        @SerialName("ToTime")
        @Serializable(with = TimeSerializer::class)
        val toTime: LocalTime,
        @SerialName("DayOfTheWeek")
        @Serializable(with = DayOfWeekSerializer::class)
        val dayOfTheWeek: DayOfWeek
    )

    /**
     * Store menu type calendar entry
     */
    @Serializable
    data class StoreMenuTypeCalendarItem(
        @SerialName("Weekday")
        @Serializable(with = DayOfWeekSerializer::class)
        val weekday: DayOfWeek,
        @SerialName("StartTime")
        @Serializable(with = TimeSerializer::class)
        val startTime: LocalTime,
        @SerialName("EndTime")
        @Serializable(with = TimeSerializer::class)
        val endTime: LocalTime
    )
}
