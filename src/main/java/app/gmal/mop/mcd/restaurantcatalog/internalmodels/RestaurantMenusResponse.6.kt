package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so a payload missing settings or channelMenus fails to decode.
 */
@Serializable
data class RestaurantMenusResponse(
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    /**
     * All four keys are required. An empty channels object decodes to an empty map.
     */
    @Serializable
    data class ChannelMenus(
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<String, Channel>,
        val categories: Map<String, Any>
    ) {
        /**
         * No property has a default, so the JSON must carry all six keys. An empty fees, deposits
         * or donations list has to arrive as [] rather than be left out, or decoding fails.
         */
        @Serializable
        data class Channel(
            val conditionalMenuModificationsLookup: Map<String, Any>,
            val descriptions: Map<String, Localization>,
            val choiceMenuLookup: Map<String, Any>,
            val fees: List<Fees>,
            val deposits: List<Deposits>,
            val donations: List<Donations>
        ) {
            /**
             * Represents the deposits information for a channel.
             *
             * @property id                 The ID of the deposits.
             * @property isActive           Indicates whether the deposits are active.
             * @property isApplicable       Indicates whether the deposits are applicable.
             * @property default            The default deposits amount.
             * @property options            The list of deposits options.
             * @property custom             The custom deposits amount limits.
             * @property localizations      The localized data for the deposits.
             */
            @Serializable
            data class Deposits(
                @SerialName("ID") val id: Long,
                val isActive: String? = null,
                val isApplicable: String? = null,
                val default: Int? = null,
                val options: List<Option>? = emptyList(),
                val custom: CustomAmountLimits? = null,
                val localizations: Map<String, FeesLocalizations>? = emptyMap()
            )
        }
    }
}
