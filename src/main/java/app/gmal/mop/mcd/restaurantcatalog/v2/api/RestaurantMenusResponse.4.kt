package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.time.TimeSerializer
import com.z53
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse {

    @Serializable
    class ChannelMenus {
        /**
         * Every field defaults to null, so a missing key decodes as null rather than failing.
         */
        val packagePerTimezone: List<Item.PackageWrapper>? = null
        val categories: Map<String, List<Item.ItemInfo>>? = null
        val channels: RestaurantInfoResponse.RestaurantInfo.RestaurantCapabilities? = null

        /**
         * Only menus has a default (an empty list) when its key is absent; every other field has
         * none, so decoding fails if one is missing.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu> = listOf(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>,
            val donations: List<Deposits>
        ) {
            @Serializable
            data class Menu(
                val schedule: Map<String, List<WeekDayHours>>,
                val id: Long,
                val groups: List<MenuGroup>,
                val items: List<Item>
            ) {
                /**
                 * Both times go through TimeSerializer rather than the type's default encoding.
                 */
                @Serializable
                data class WeekDayHours(
                    @Serializable(with = TimeSerializer::class)
                    val from: z53,
                    @Serializable(with = TimeSerializer::class)
                    val to: z53
                )

                /**
                 * The id is read from the key "ID", unlike the other fields. Groups can nest to
                 * any depth, and groups or items may be null.
                 */
                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                )
            }
        }
    }
}
