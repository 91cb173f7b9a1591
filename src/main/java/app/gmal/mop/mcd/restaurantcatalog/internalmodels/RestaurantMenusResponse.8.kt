package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val status: Int,
    val message: String,
    val data: ChannelMenus,
) {
    /**
     * JSON object keys arrive as strings and are decoded into the Long keys of map, so a
     * non-numeric key fails decoding of the whole response.
     */
    @Serializable
    data class DeliveryMapResponse(
        val status: Int,
        val message: String,
        @SerialName("data") val map: Map<Long, DeliveryMap>,
    ) {
        @Serializable
        data class DeliveryMap(@SerialName("ZoneID") val zoneId: Long)
    }

    @Serializable
    data class ChannelMenus(
        val delivery: Channel?,
        val delivery2: Channel?,
        val takeaway: Channel?,
    ) {
        @Serializable
        data class Channel(val deposits: List<Deposits>) {
            @Serializable
            data class Deposits(
                @SerialName("ID") val id: Long,
                val menus: List<Menu>,
            )

            /**
             * Only products has a default, so it may be absent from the JSON; the other Menu
             * fields have none and are required.
             */
            @Serializable
            data class Menu(
                val schedule: Map<String, List<WeekDayHours>>,
                @SerialName("ID") val id: Long,
                val groups: List<MenuGroup>,
                val items: List<Item>,
                val products: List<Long>? = null,
            )
        }
    }
}
