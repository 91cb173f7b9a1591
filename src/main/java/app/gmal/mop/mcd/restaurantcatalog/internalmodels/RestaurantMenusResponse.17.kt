package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.serializer.LocalizationLookupSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless configuration, settings and channelMenus are
 * all present.
 */
@Serializable
class RestaurantMenusResponse (
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    @Serializable
    data class ChannelMenus (
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: MutableMap<Int, String>,
        val categories: MutableMap<Long, Long>
    ) {
        /**
         * strings may be null or absent from the payload. lookup is decoded by
         * LocalizationLookupSerializer instead of the default map serializer.
         */
        @Serializable
        data class Localization (
            val strings: MutableList<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: MutableMap<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem (
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )
        }
    }
}
