package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This file shows part of the RestaurantMenusResponse class: the nested menu model
// (channel menus, channels, menus, items and their options) with its fields.
// Used here, declared elsewhere in the class:
//   class Configuration
//   class Settings
//   class Currency
//   enum class PricingType
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus,
) {
    @Serializable
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<String, Channel>,
    ) {
        @Serializable
        data class Channel(
            val menus: List<Menu>,
            val conditionalMenuModificationsLookup: Map<String, ByteArray>,
            val descriptions: Map<String, String>,
            val choiceMenuLookup: Map<String, Long>,
        ) {
            @Serializable
            data class Menu(
                val schedule: Map<String, String>,
                @SerialName("ID")
                val id: Long,
                val groups: List<MenuGroup>,
                val items: List<Item>,
            ) {

                /**
                 * A missing "ID" decodes as null and a missing type as Item; options has no
                 * default, so it must be present.
                 */
                @Serializable
                data class Item(
                    @SerialName("ID") val id: Long? = null,
                    val type: OptionType = OptionType.Item,
                    val options: List<Options>,
                ) {
                    @Serializable
                    enum class OptionType {
                        @SerialName("ITEM")
                        Item,
                        @SerialName("ITEM_AND_MEALS")
                        ItemAndMeals,
                        @SerialName("ITEM_SIZES")
                        ItemSizes,
                        @SerialName("MEALS")
                        Meals,
                    }

                    /**
                     * Every field may be absent and then decodes as null.
                     */
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null,
                    )
                }
            }

        }
    }
}
