package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val ChannelMenus: List<ChannelMenus>
) {
    @Serializable
    data class ChannelMenus(val Channels: List<Channel>) {

        @Serializable
        data class Channel(val Menus: List<Menu>) {

            /**
             * No Menu field has a default, so every key must be present.
             */
            @Serializable
            data class Menu(
                val schedule: Map<String, List<WeekDayHours>>,
                @SerialName("ID") val id: Long,
                val groups: List<MenuGroup>,
                val items: List<Item>,
            ) {
                /**
                 * Without "type" an item decodes as Item, and without "ID" its id is null.
                 * "options" has no default, so it must be present.
                 */
                @Serializable
                data class Item(
                    @SerialName("ID") val id: Long? = null,
                    val type: OptionType = OptionType.Item,
                    val options: List<Options>
                ) {
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null
                    )

                    @Serializable
                    enum class OptionType {
                        /**
                         * The JSON carries the upper-case SerialName values, not the Kotlin names.
                         */
                        @SerialName("ITEM") Item,
                        @SerialName("ITEM_AND_MEALS") ItemAndMeals,
                        @SerialName("ITEM_SIZES") ItemSizes,
                        @SerialName("MEALS") Meals
                    }
                }
            }
        }
    }
}
