package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    /**
     * Missing offerAndPromotions, deliveryMinimumOrderAmount and menuTransitionAlertTimeInMinutes
     * keys decode to null, an empty list and 0; restaurantID and tableService must be present.
     */
    @Serializable
    data class Settings(
        @SerialName("restaurantID") val restaurantId: Int,
        val tableService: TableService,
        val offerAndPromotions: OfferAndPromotions? = null,
        @SerialName("deliveryMinimumOrderAmount")
        val menuMinimumDeliveryThresholds: List<MenuMinimumDeliveryThreshold> = emptyList(),
        val menuTransitionAlertTimeInMinutes: Int = 0
    ) {
        /**
         * Elements of the JSON deliveryMinimumOrderAmount list.
         */
        @Serializable
        data class MenuMinimumDeliveryThreshold(
            @SerialName("menuID") val menuId: Long, val amount: Int
        )

        @Serializable
        data class OfferAndPromotions(val maximumNumberOfRegularOffersPerOrder: Int)
    }
}
