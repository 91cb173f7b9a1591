package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {

    @Serializable
    class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<Long, Channel>,
        val categories: Map<Long, ProductLookup>,
    ) {
        @Serializable
        data class Channel(
            val menus: List<Menu>,
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val descriptions: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>,
            val donations: List<Donations>
        ) {
            @Serializable
            data class ChoiceMenu(
                @SerialName("ID") val id: Long,
                @SerialName("items") val itemsOrNull: List<Long>? = null,
                @SerialName("groups") val groupsOrNull: List<ChoiceMenu>? = null
            ) {
                // Serialized, but left out of equals, hashCode, copy and toString.
                var minQuantity: Int = 0
                /**
                 * Like minQuantity, these keep 0 when the input omits them.
                 */
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                /**
                 * A missing or null "items" reads as empty here; only itemsOrNull tells that apart
                 * from a sent empty list.
                 */
                val items: List<Long>
                    get() = itemsOrNull ?: emptyList()

                /**
                 * Groups nest ChoiceMenu recursively; a missing or null "groups" reads as empty.
                 */
                val groups: List<ChoiceMenu>
                    get() = groupsOrNull ?: emptyList()
            }

            @Serializable
            data class ConditionalMenuModification(
                val isActive: String?,
                val additionalData: AdditionalData,
                val replacementItemOption: Menu.Item.Options? = null
            )
        }
    }

}
