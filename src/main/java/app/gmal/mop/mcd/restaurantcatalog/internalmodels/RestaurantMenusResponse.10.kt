package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three is missing.
 */
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    /**
     * JSON object keys are strings, so categories decodes only when every key parses as an Int.
     */
    @Serializable
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<String, Channel>,
        val categories: Map<Int, Category>
    ) {
        @Serializable
        data class Channel(
            val menus: List<Menu>,
            val conditionalMenuModificationsLookup: Map<Int, List<Map<Int, Int>?>>,
            val descriptions: Map<Int, PriceAndDescription?>,
            val choiceMenuLookup: Map<Int, List<Int>>,
            val fees: List<Fees?>,
            val deposits: List<Deposits?>,
            val donations: List<Donations?>
        ) {
            @Serializable
            data class Menu(
                val id: Long,
                val groups: List<MenuGroup>,
                val items: List<Item>
            ) {
                /**
                 * The id is read from the key "ID", unlike the other ids here. Groups nest
                 * recursively, and either list may be null.
                 */
                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                )

                /**
                 * Both times are read as ISO 8601 text such as "09:30".
                 */
                @Serializable
                data class WeekDayHours(
                    @Serializable(with = LocalTimeIso8601Serializer::class) val from: LocalTime,
                    @Serializable(with = LocalTimeIso8601Serializer::class) val to: LocalTime
                )
            }

            /**
             * Only id and base are required. The other fields default to null when absent.
             */
            @Serializable
            data class ProductLookup(
                val id: Long,
                val base: List<Int>,
                val customizationsOrNull: List<Customization>? = null,
                val choicesOrNull: List<ProductChoice>? = null,
                val type: ProductType? = null,
                val packagingOrNull: List<Packaging>? = null
            ) {
                companion object {
                    // Positions of the price and the energy value inside [base]
                    const val BASE_PRICE_INDEX = 0
                    /**
                     * Both indexes need base to hold at least two entries, e.g. base = [price,
                     * energy].
                     */
                    const val BASE_ENERGY_INDEX = 1
                }
            }
        }
    }
}
