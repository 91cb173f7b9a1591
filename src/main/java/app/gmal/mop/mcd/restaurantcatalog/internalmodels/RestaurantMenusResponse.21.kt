package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    @Serializable
    data class Settings(
        val tableService: TableService,
        val offerAndPromotions: OfferAndPromotions,
        val menuMinimumDeliveryThresholds: List<MenuMinimumDeliveryThreshold>
    ) {

        /**
         * tableNumber may be missing from the payload and then decodes as null; the other fields
         * have no default, so a missing key fails decoding.
         */
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null
        ) {
            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int
            )
        }

    }

}
