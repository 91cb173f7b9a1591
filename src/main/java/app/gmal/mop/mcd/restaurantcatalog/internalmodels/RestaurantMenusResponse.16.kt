package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable

/**
 * All three properties lack defaults, so decoding fails if any is missing.
 */
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    @Serializable
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency
    ) {

        /**
         * Only options must be present; custom and info decode as null when absent.
         */
        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String? = null,
            val info: String? = null
        ) {
            @Serializable
            data class Options(
                val title: String? = null,
                val names: List<String>? = null
            )
        }
    }
}
