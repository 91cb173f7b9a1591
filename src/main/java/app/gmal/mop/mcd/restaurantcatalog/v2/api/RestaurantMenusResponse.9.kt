package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse {

    @Serializable
    class ChannelMenus {
        /**
         * A missing localizations key decodes to an empty map.
         */
        val localizations: Map<String, Localization> = emptyMap()

        /**
         * Only menus has a default, so a payload missing any other field fails decoding instead of
         * yielding empty collections.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu> = emptyList(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>,
            // Donations share the deposit layout
            val donations: List<Deposits>
        ) {

            // The id comes from the upper-case "ID" key, and the flags arrive as nullable strings,
            // not booleans.
            @Serializable
            data class Deposits(
                @SerialName("ID")
                val id: Int,
                val isActive: String?,
                val isApplicable: String?,
                val `default`: Int?,
                val options: List<Option>,
                val custom: List<CustomAmountLimits>,
                val localizations: Map<String, FeesLocalizations>
            )
        }

        @Serializable
        data class Option(
            val quantity: String?,
            val amount: String?
        )
    }
}
