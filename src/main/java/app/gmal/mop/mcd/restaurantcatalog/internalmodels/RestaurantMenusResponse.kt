/*
 * Describes the JSON shape of a restaurant's menu catalog as kotlinx.serialization classes,
 * decoded into one RestaurantMenusResponse root that holds configuration, settings and per-channel
 * menus. Inside each channel, menus, menu items and choice menus refer to products and nested
 * choices by numeric ID, and a reader resolves those IDs through the channel's lookup maps. Many
 * optional lists are kept as nullable raw properties and read through getters that substitute an
 * empty list. The classes hold decoded data only; they share no state and need no call order.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import app.gmal.mop.mcd.restaurantcatalog.serializer.LocalizationLookupSerializer

/**
 * All three properties lack defaults, so a payload missing any of these keys fails to decode with
 * the default Json configuration. Each restaurant ID found in the nested parts is decoded
 * separately, and nothing here checks that they match.
 */
@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    /**
     * Channels and localizations are both keyed by string, while the lookups inside a channel are
     * keyed by Long, parsed from the JSON object's string keys.
     */
    @Serializable
    data class ChannelMenus(
        @SerialName("restaurantID") val restaurantId: Int,
        val pricing: PricingType,
        val currency: Currency,
        val localizations: Map<String, Localization>,
        val channels: Map<String, Channel>
    ) {
        /**
         * A plain class rather than a data class, so two decoded channels compare by reference.
         * Only menus, deposits and donations may be absent; the three lookup maps and fees are
         * required.
         */
        @Serializable
        class Channel(
            val menus: List<Menu> = emptyList(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>? = null,
            val donations: List<Donations>? = null
        ) {
            /**
             * Inside Channel this name resolves to this nested type, not to the outer ChoiceMenu,
             * so choiceMenuLookup values decode with this shape. Choice menus nest recursively
             * through groups, and items holds IDs.
             */
            @Serializable
            data class ChoiceMenu(
                @SerialName("ID") val id: Long,
                @SerialName("items") val itemsOrNull: List<Long>? = null,
                @SerialName("groups") val groupsOrNull: List<ChoiceMenu>? = null
            ) {
                // Serialized, but left out of equals, hashCode, copy and toString.
                var minQuantity: Int = 0
                /**
                 * Each of the three quantities stays 0 when its key is absent, and as a var it can
                 * be changed after decoding.
                 */
                var maxQuantity: Int = 0
                var defaultQuantity: Int = 0

                /**
                 * Absent and explicit null both read as an empty list here, so callers can iterate
                 * without a null check.
                 */
                val items: List<Long>
                    get() = itemsOrNull ?: emptyList()

                val groups: List<ChoiceMenu>
                    get() = groupsOrNull ?: emptyList()
            }

            /**
             * isActive is decoded as a string, not a boolean, and no meaning is given to its value
             * here.
             */
            @Serializable
            data class ConditionalMenuModification(
                val isActive: String?,
                val additionalData: AdditionalData,
                val replacementItemOption: Menu.Item.Options? = null
            ) {
                /**
                 * Any combination of the three upper-case keys may appear; a missing key leaves
                 * its field null.
                 */
                @Serializable
                data class AdditionalData (

                    @SerialName("SUGAR_LEVY")
                    val sugarLevy: SugarLevy? = null,
                    @SerialName("TIME_RESTRICTION")
                    val timeRestriction: TimeRestriction? = null,
                    @SerialName("DEPOSIT")
                    val deposit: Deposit? = null
                ) {
                    /**
                     * Once a DEPOSIT object is present, all three of its keys are required.
                     */
                    @Serializable
                    data class Deposit(
                            @SerialName("AMOUNT")
                            val amount: Int,
                            @SerialName("CODE")
                            val code: String,
                            @SerialName("DESCRIPTION")
                            val description: String
                    )

                    /**
                     * The two wrapped maps keep their values as raw JsonElement, so their contents
                     * are not decoded into typed fields.
                     */
                    @Serializable
                    data class Modifier(
                            val dialet: ChoiceOptionLookup,
                            val dialetModifiers: DialetModifiersContainer
                    ) {
                        @Serializable
                        data class DialetModifiersContainer(
                                val modifierLookup: Map<String, kotlinx.serialization.json.JsonElement>
                        )

                        @Serializable
                        data class ChoiceOptionLookup(
                                val multiChoiceOptionLookup: Map<String, kotlinx.serialization.json.JsonElement>
                        )
                    }

                    @Serializable
                    data class SugarLevy(
                            @SerialName("AMOUNT")
                            val amount: Int,
                            @SerialName("DISCLAIMER")
                            val disclaimer: String
                    )

                    /**
                     * The TIME_RANGES value is kept as a single raw string and is not parsed here.
                     */
                    @Serializable
                    data class TimeRestriction(
                            @SerialName("TIME_RANGES")
                            val timeRange: String
                    )
                
}
            
}
        
            /**
             * options and localizations default to empty when absent, but an explicit JSON null
             * still yields null, so readers must handle both.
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
        
			/**
			 * Schedule maps a string key to opening intervals, and groups and items give the
			 * menu's tree of entries.
			 */
			@Serializable data class Menu(
				val schedule: Map<String, List<WeekDayHours>>,
				@SerialName("ID")
				val id: Long,
				val groups: List<MenuGroup>,
				val items: List<Item>,
				val products: List<Long>? = emptyList(),

			) {
                /**
                 * id may be null, and type falls back to ITEM when the key is absent.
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
                     * Every field is optional, so an option may decode with no ID, price or energy
                     * values.
                     */
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null,
                    )
                }
            
                /**
                 * Groups nest recursively. groups and items have no default, so with the default
                 * Json configuration both keys must be present, though either may be null.
                 */
                @Serializable
                data class MenuGroup(
                    @SerialName("ID")
                    val id: Long,
                    val groups: List<MenuGroup>?,
                    val items: List<Item>?
                )

                /**
                 * Times are ISO-8601 local times, so "10:30" decodes to 10:30. Nothing here checks
                 * that from comes before to.
                 */
                @Serializable
                data class WeekDayHours(
                    @Serializable(with = LocalTimeIso8601Serializer::class) val from: LocalTime,
                    @Serializable(with = LocalTimeIso8601Serializer::class) val to: LocalTime
                )
            
}

			/**
			 * Unlike Deposits and Donations, every key here is required, and localizations is a
			 * single object rather than a map keyed by string.
			 */
			@Serializable
			data class Fees(
				@SerialName("ID")
				val id: Long,
				val isActive: String?,
				val isApplicable: String?,
				val default: Int?,
				val options: List<Option>,
				val custom: CustomAmountLimits?,
				val localizations: FeesLocalizations?

				)
		
            /**
             * base is a positional list of ints whose meaning is given by the index constants and
             * getters below.
             */
            @Serializable
            data class ProductLookup(
                val id: Long,
                val base: List<Int>,
                @SerialName("customizations") val customizationsOrNull: List<Customization>? = null,
                @SerialName("choices") val choicesOrNull: List<ProductChoice>? = null,
                val type: ProductType? = null,
                @SerialName("packaging") val packagingOrNull: List<Packaging>? = null
            ) {
                companion object {
                    // Positions of the price and the energy value inside [base]
                    const val BASE_PRICE_INDEX = 0
                    /**
                     * basePrice and baseEnergy read positions 0 and 1 through literals, so
                     * changing these constants alone does not change what they return.
                     */
                    const val BASE_ENERGY_INDEX = 1
                }
            
                val customizations: List<Customization> get() = customizationsOrNull ?: emptyList()
                val choices: List<ProductChoice> get() = choicesOrNull ?: emptyList()
                val packaging: List<Packaging> get() = packagingOrNull ?: emptyList()

                // base holds the price at index 0 and the energy at index 1
                val basePrice: Int get() = base[0]
                /**
                 * Both getters index into base directly. With base = [250], basePrice returns 250
                 * and baseEnergy throws IndexOutOfBoundsException, but only when read, not at
                 * decode time.
                 */
                val baseEnergy: Int get() = base[1]
            
                /**
                 * type defaults to QUANTITY and default to 0 when absent. options is a list of int
                 * lists that is not interpreted here.
                 */
                @Serializable
                data class Customization(
                    @SerialName("ID")
                    val id: Long,
                    val type: Type = Type.Quantity,
                    @SerialName("default")
                    val default: Int = 0,
                    val options: List<List<Int>>
                ) {
                    @Serializable
                    enum class Type {
                        @SerialName("QUANTITY")
                        Quantity,
                        @SerialName("TOGGLE")
                        Toggle,
                        @SerialName("NLRE")
                        Nlre,
                        @SerialName("NLE")
                        Nle
                    }
                }

                @Serializable
                data class Packaging(

                    @SerialName("ID")
                    val id: Long? = null,

                    val adjust: List<String>,
                    val defaults: List<Long>
                )

                /**
                 * adjust is decoded as plain strings, so ProductChoiceEnum values are not applied
                 * to it during decoding.
                 */
                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>,
                    val defaults: List<Long> = listOf<Long>(),
                ) {
                    @Serializable
                    enum class ProductChoiceEnum {
                        @SerialName("ANY")
                        Any,

                        @SerialName("SAME")
                        Same,

                        @SerialName("UNIQUE")
                        Unique
                    }
                
}

                /**
                 * Only ITEM and MEAL are accepted, and any other string fails decoding of the
                 * enclosing ProductLookup.
                 */
                @Serializable
                enum class ProductType {
                    @SerialName("ITEM")
                    Item,

                    @SerialName("MEAL")
                    Meal
                }
            
}
        
}

    
        /**
         * Differs from Channel.ChoiceMenu: it has an Int ID and holds full ProductLookup objects
         * instead of IDs.
         */
        @Serializable
        class ChoiceMenu(
            val id: Int,
            val choices: List<Channel.ProductLookup>,
            val scopeId: Int?,
            val name: String?,
            val pluginName: String?,
        )

        /**
         * decimalDigits is required, while decimalSeparator falls back to "." when absent.
         */
        @Serializable
        data class Currency(
            val symbol: String?,
            val decimalDigits: Int,
            val decimalSeparator: String = ".",
        )
    
        /**
         * Both limits are optional strings here, whereas CustomRange below requires both.
         */
        @Serializable
        data class CustomAmountLimits(
            val min: String? = null,
            val max: String? = null,
        )

        @Serializable
        data class CustomRange(
            val min: String,
            val max: String,
        )
    
        /**
         * custom uses CustomRange, so a present custom object must carry both min and max.
         */
        @Serializable
        data class Donations(
            @SerialName("ID")
            val id: Long,
            val type: String? = null,
            val isActive: String? = null,
            val isApplicable: String? = null,
            val default: Int? = null,
            val options: List<Option>? = emptyList(),
            val custom: CustomRange? = null,
            val localizations: Map<String, FeesLocalizations>? = emptyMap()
        )
    
        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String? = null,
            val info: String? = null
        ) {
            @Serializable
            data class Options(
                val title: String? = null,
                val names: List<String>? = null
            )
        }
    
        /**
         * lookup goes through LocalizationLookupSerializer instead of the default map serializer.
         * Both collections are mutable, so callers can change them after decoding.
         */
        @Serializable
        data class Localization (
            val strings: MutableList<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: MutableMap<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem (
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )
        }
    
        /**
         * Both values are strings and may be null, but with the default configuration both keys
         * must appear.
         */
        @Serializable
        data class Option(
            val quantity: String?,
            val amount: String?
        )

        @Serializable
        enum class PricingType {
            @SerialName("NET") Net,
            @SerialName("GROSS") Gross
        }
    
}

    /**
     * Not a property of the root response, so it is decoded on its own. The data object maps Long
     * keys to entries that each carry a ZoneID.
     */
    @Serializable
    data class DeliveryMapResponse(
        val status: Int,
        val message: String,
        @SerialName("data") val map: Map<Long, DeliveryMap>,
    ) {
        @Serializable
        data class DeliveryMap(@SerialName("ZoneID") val zoneId: Long)
    }

    /**
     * The ID key here is "restaurantID", while Settings reads "restaurantId".
     */
    @Serializable
    data class Configuration(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val timeZone: TimeZone,
    ) {
        /**
         * Both offsets are required, while the daylight-saving boundaries are optional strings
         * that are not parsed here.
         */
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?,
            val daylightSavingTimeEnds: String?,
        )
    }

    /**
     * Only restaurantId and tableService are required. Offers default to null, thresholds to empty
     * and the transition alert time to 0.
     */
    @Serializable
    data class Settings(
        val restaurantId: Int,
        val tableService: TableService,
        val offerAndPromotions: OfferAndPromotions? = null,
        val menuMinimumDeliveryThresholds: List<MenuMinimumDeliveryThreshold> = emptyList(),
        val menuTransitionAlertTimeInMinutes: Int = 0,
    ) {
        /**
         * Pairs a menu ID, read from "menuID", with an integer amount.
         */
        @Serializable
        data class MenuMinimumDeliveryThreshold(
            @SerialName("menuID") val menuId: Long, val amount: Int
        )

        @Serializable
        data class OfferAndPromotions(val maximumNumberOfRegularOffersPerOrder: Int)
    
        /**
         * minimumPurchaseAmount decodes as a Double, unlike the Int and String amounts used
         * elsewhere in this response.
         */
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null
        ) {
            /**
             * Both bounds are required, and nothing here checks that the minimum is not above the
             * maximum.
             */
            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int
            )
        }

    
}

}
