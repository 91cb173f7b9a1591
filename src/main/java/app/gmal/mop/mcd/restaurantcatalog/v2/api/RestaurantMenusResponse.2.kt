package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Restaurant catalog response: restaurant settings, table service and per-channel menus.
@Serializable
data class RestaurantMenusResponse(
    private val settings: Settings,
) {

    /**
     * The JSON key "restaurantID" is mapped to restaurantId, so renaming the property keeps the
     * wire name.
     */
    @Serializable
    data class Settings(
        @SerialName("restaurantID") val restaurantId: Int,
        val tableService: TableService,
    ) {
        /**
         * tableNumber defaults to null, so a payload without it still decodes.
         */
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null,
        ) {
            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int,
            )
        }
    }

    @Serializable
    data class ChannelMenus(
        val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>,
    ) {
        @Serializable
        enum class PricingType {
            /**
             * Wire values stay "NET" and "GROSS" whatever the constants are named.
             */
            @SerialName("NET")
            Net,
            @SerialName("GROSS")
            Gross,
        }

    }
}
