package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding throws if any section is missing from the JSON.
 */
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    @Serializable
    data class Configuration(
        @SerialName("restaurantID") val restaurantId: Int,
        val timeZone: TimeZone
    ) {
        /**
         * Both offsets are required even when the daylight-saving bounds are null.
         */
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?, // Can be null
            val daylightSavingTimeEnds: String?    // Can be null
        )
    }
}
