/*
 * Models a restaurant's menu data as kotlinx.serialization classes under one root, which holds
 * configuration, settings and per-channel menus. Decoding works top down: ChannelMenus holds
 * localizations and channels keyed by strings, and each Channel holds menus plus lookup maps keyed
 * by Long. Menu groups and choice menus nest recursively, with no depth limit set in this code.
 * Beyond plain data, the only logic is computed getters that turn absent lists into empty ones and
 * read price and energy from ProductLookup.base.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.gmal.mop.time.TimeSerializer
import com.z53

/**
 * Each of the three sections has no default value, so a payload that lacks one of them cannot be
 * decoded into this class.
 */
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    @Serializable
    data class Configuration(
        @SerialName("restaurantID") val restaurantId: Int,
        val timeZone: TimeZone
    ) {
        /**
         * Offsets are kept as whole minutes and the daylight saving bounds as raw strings, with
         * nothing here parsing or applying them.
         */
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?, // Can be null
            val daylightSavingTimeEnds: String?    // Can be null
        )
    }

    @Serializable
    data class Settings(
        @SerialName("restaurantID") val restaurantId: Int,
        val tableService: TableService,
    ) {
        /**
         * tableNumber defaults to null, so a payload without that key decodes to no table number
         * range.
         */
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null,
        ) {
            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int,
            )
        }
    }

    @Serializable
    data class ChannelMenus(
        val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>,
    ) {
        /**
         * Only the exact strings "NET" and "GROSS" map to these constants.
         */
        @Serializable
        enum class PricingType {
            @SerialName("NET")
            Net,
            @SerialName("GROSS")
            Gross,
        }

    
        /**
         * lookup is decoded by LocalizationLookupSerializer rather than the default map
         * serializer, producing Long keys.
         */
        @Serializable
        data class Localization(
            val strings: List<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: Map<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem(
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )
        }

        /**
         * decimalSeparator falls back to "." when the key is absent; decimalDigits has no default
         * and must be present.
         */
        @Serializable
        data class Currency(
            val symbol: String?,
            val decimalDigits: Int,
            val decimalSeparator: String = "."
        )

        /**
         * Only menus has a default, an empty list; donations reuse the Deposits shape.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu> = emptyList(),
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
                 * Both bounds go through TimeSerializer, which converts between the JSON value and
                 * z53.
                 */
                @Serializable
                data class WeekDayHours(
                    @Serializable(with = TimeSerializer::class)
                    val from: z53,
                    @Serializable(with = TimeSerializer::class)
                    val to: z53
                )

                /**
                 * Groups can contain groups to any depth; null children and an empty list are
                 * distinct decoded states.
                 */
                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                )
            
                /**
                 * A missing "ID" gives null, and a missing type gives OptionType.Item.
                 */
                @Serializable
                data class Item(
                    @SerialName("ID") val id: Long? = null,
                    val type: OptionType = OptionType.Item,
                    val options: List<Options>
                ) {
                    /**
                     * Every field defaults to null, so an empty JSON object still decodes.
                     */
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null
                    )

                    @Serializable
                    enum class OptionType {
                        @SerialName("ITEM") Item,
                        @SerialName("ITEM_AND_MEALS") ItemAndMeals,
                        @SerialName("ITEM_SIZES") ItemSizes,
                        @SerialName("MEALS") Meals
                    }
                }
            
}
        
            /**
             * The replacement reuses the menu item option shape, so its id, price and energy
             * fields follow the same nullable defaults.
             */
            @Serializable
            data class ConditionalMenuModification(
                    val isActive: String?,
                    val additionalData: Map<String, Map<String, String>>,
                    val replacementItemOption: Menu.Item.Options
            )

            @Serializable
            data class ProductLookup(
                    val id: Long,
                    val base: List<Int>,
                    @SerialName("customizations") val customizationsOrNull: List<Customization>? = null,
                    @SerialName("choices") val choicesOrNull: List<ProductChoice>? = null
            ) {
                companion object {
                    /**
                     * Positions in ProductLookup.base; the price comes first.
                     */
                    const val BASE_ENERGY_INDEX = 1
                    const val BASE_PRICE_INDEX  = 0
                }

                // base holds the price and the energy at the indices above
                val baseEnergy: Int get() = base[BASE_ENERGY_INDEX]
                /**
                 * Computed on each read and, having no backing field, never serialized. For base =
                 * [250, 540], basePrice is 250 and baseEnergy 540; a base with fewer than two
                 * entries makes baseEnergy throw IndexOutOfBoundsException.
                 */
                val basePrice: Int get() = base[BASE_PRICE_INDEX]

                /**
                 * A null or missing "choices" key reads as an empty list here, while choicesOrNull
                 * keeps the raw value for serialization.
                 */
                val choices: List<ProductChoice> get() = choicesOrNull.orEmpty()
                val customizations: List<Customization> get() = customizationsOrNull.orEmpty()
            
                /**
                 * A missing type means Quantity and a missing default means 0; each entry of
                 * options is itself a nullable list of Ints.
                 */
                @Serializable
                data class Customization(
                    @SerialName("ID")
                    val id: Long,
                    val type: Type = Type.Quantity,
                    val default: Int = 0,
                    val options: List<List<Int>?>,
                ) {

                    @Serializable
                    enum class Type {

                        /**
                         * Each constant matches only its exact uppercase JSON string.
                         */
                        @SerialName("QUANTITY")
                        Quantity,

                        @SerialName("TOGGLE")
                        Toggle,

                        @SerialName("NLRE")
                        Nlre,

                        @SerialName("NLE")
                        Nle,
                    }
                }

                /**
                 * defaults may hold null entries and is empty when the key is absent.
                 */
                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>,
                    val defaults: List<Long?> = emptyList(),
                ) {

                    @Serializable
                    enum class ProductChoiceEnum {
                        /**
                         * Each constant matches only its exact uppercase JSON string.
                         */
                        @SerialName("ANY")
                        Any,

                        @SerialName("SAME")
                        Same,

                        @SerialName("UNIQUE")
                        Unique,
                    }
                }
            
}
        
            /**
             * Unlike Deposits, custom and localizations hold a single nullable value rather than a
             * list or a map.
             */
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

            @Serializable
            data class ChoiceMenu(
                @SerialName("ID") val id: Long,
                @SerialName("items") val itemsOrNull: List<Long>? = null,
                @SerialName("groups") val groupsOrNull: List<ChoiceMenu>? = null,
            ) {
                // Serialized, but not part of equals, hashCode, toString or copy
                var minQuantity: Int = 0
                /**
                 * As mutable properties with initial values, these decode to 0 when their keys are
                 * missing.
                 */
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                /**
                 * Like ProductLookup's getters, these replace a null or missing list with an empty
                 * one.
                 */
                val groups: List<ChoiceMenu>
                    get() = groupsOrNull ?: listOf()

                val items: List<Long>
                    get() = itemsOrNull ?: listOf()
            }
        
            /**
             * The id is an Int here, while Fees uses Long.
             */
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
    
        val packagePerTimezone: List<Item.PackageWrapper>? = null
        val categories: Map<String, List<Item.ItemInfo>>? = null


        /**
         * Quantity and amount are kept as nullable strings and are not converted to numbers in
         * this code.
         */
        @Serializable
        data class Option(
            val quantity: String?,
            val amount: String?
        )
    
        @Serializable
        data class CustomAmountLimits(
            val min: String?,
            val max: String?,
        )
        /**
         * Nested Options here is a separate type from Menu.Item.Options.
         */
        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String?,
            val info: String?,
        ) {
            @Serializable
            data class Options(
                val title: String?,
                val names: List<String>?,
            )
        }
}
}
