package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse(
    private val configuration: Configuration,
    private val settings: Settings
) {
    @Serializable
    class ChannelMenus(
        private val sortOrder: Int,
        private val pricingType: PricingType
    ) {

        /**
         * Quantity and amount stay as nullable strings; no numeric parsing happens here.
         */
        @Serializable
        data class Option(
            val quantity: String?,
            val amount: String?
        )

        @Serializable
        enum class PricingType {
            /**
             * JSON carries "NET" or "GROSS"; any other pricingType string fails decoding.
             */
            @SerialName("NET") Net,
            @SerialName("GROSS") Gross
        }
    }
}
