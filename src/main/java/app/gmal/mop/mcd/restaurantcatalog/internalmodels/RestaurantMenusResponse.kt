package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    @Serializable
    data class ChannelMenus(
        @SerialName("restaurantID") val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>
    ) {
        /**
         * Absent "menus" decodes as an empty list and absent deposits or donations as null; every
         * other field is required, so decoding fails without it.
         */
        @Serializable
        class Channel(
            val menus: List<Menu> = emptyList(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>? = null,
            val donations: List<Donations>? = null
        )

    }
}
