package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Settings, PricingType, Currency, Localization, Option, CustomRange and
// FeesLocalizations are declared with the rest of this class.
@Serializable
data class RestaurantMenusResponse(
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    /**
     * All four fields lack defaults, so a payload missing any of them, including either map, fails
     * to decode.
     */
    @Serializable
    data class ChannelMenus(
        val pricingType: PricingType,
        val currency: Currency,
        val donations: Map<String, Donations>,
        val localizations: Map<String, Localization>
    ) {

        /**
         * Only id is required, read from the "ID" key. Absent options and localizations become
         * empty, but an explicit null stays null.
         */
        @Serializable
        data class Donations(
            @SerialName("ID")
            val id: Long,
            val type: String? = null,
            val isActive: String? = null,
            val isApplicable: String? = null,
            val default: Int? = null,
            val options: List<Option>? = emptyList(),
            val custom: CustomRange? = null,
            val localizations: Map<String, FeesLocalizations>? = emptyMap()
        )
    }
}
