package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus,
) {

    @Serializable
    data class Configuration(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val timeZone: TimeZone,
    ) {
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?,
            val daylightSavingTimeEnds: String?,
        )
    }

    /**
     * Settings reads its id from the key "restaurantId", while Configuration reads "restaurantID";
     * the match is case-sensitive. Absent optional keys decode to null, an empty list or zero.
     */
    @Serializable
    data class Settings(
        val restaurantId: Int,
        val tableService: TableService,
        val offerAndPromotions: OfferAndPromotions? = null,
        val menuMinimumDeliveryThresholds: List<MenuMinimumDeliveryThreshold> = emptyList(),
        val menuTransitionAlertTimeInMinutes: Int = 0,
    )

}
