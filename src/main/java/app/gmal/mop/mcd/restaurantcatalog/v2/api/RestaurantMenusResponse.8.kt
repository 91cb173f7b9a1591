package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val channelMenus: List<ChannelMenus>,
) {
    @Serializable
    data class ChannelMenus(
        val localizations: Map<String, Localization>,
    ) {
        @Serializable
        data class Channel(
            val fees: List<Fees>,
        ) {
            @Serializable
            data class Fees(
                @SerialName("ID") val id: Long,
                val isActive: String?,
                val isApplicable: String?,
                val default: Int?,
                val options: List<Option>,
                val custom: CustomAmountLimits?,
                val localizations: FeesLocalizations?,
            )

            /**
             * Groups nest recursively, and each level carries its own ID, items and quantities.
             */
            @Serializable
            data class ChoiceMenu(
                @SerialName("ID") val id: Long,
                @SerialName("items") val itemsOrNull: List<Long>? = null,
                @SerialName("groups") val groupsOrNull: List<ChoiceMenu>? = null,
            ) {
                // Serialized, but not part of equals, hashCode, toString or copy
                var minQuantity: Int = 0
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                /**
                 * Has no backing field, so it is not serialized. A missing or null "groups" key
                 * reads as an empty list.
                 */
                val groups: List<ChoiceMenu>
                    get() = groupsOrNull ?: listOf()

                /**
                 * Same for "items": absent or null gives an empty list, so callers need no null
                 * check.
                 */
                val items: List<Long>
                    get() = itemsOrNull ?: listOf()
            }
        }
    }
}
