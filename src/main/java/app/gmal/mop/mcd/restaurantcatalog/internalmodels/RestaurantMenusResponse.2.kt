package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable

//------------------------------------------------------------------------------------
// Basic Model Class
//------------------------------------------------------------------------------------
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    /**
     * Both channels and categories decode entries as Channel, so each category needs the same
     * lookups and fees.
     */
    @Serializable
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<String, Channel>,
        val categories: Map<String, Channel>
    ) {

        /**
         * Only menus, deposits and donations may be absent in the JSON; any other missing field
         * fails decoding. Lookup keys arrive as JSON object keys and must parse as Long.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu> = emptyList(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>? = null,
            val donations: List<Donations>? = null,
        )
    }
}
