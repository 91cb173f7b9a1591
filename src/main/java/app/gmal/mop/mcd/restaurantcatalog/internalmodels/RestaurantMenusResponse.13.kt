package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
) {

    /**
     * Menu channels with their sort order and pricing type.
     * */
    @Serializable
    class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val channels: Map<String, Channel>
    ) {

        @Serializable
        class ChoiceMenu(
            val id: Int,
            val choices: List<ProductLookup>,
            val scopeId: Int?,
            val name: String?,
            val pluginName: String?,
        )

        @Serializable
        class Channel(
            val menus: List<Menu>,
            val conditionalMenuModificationsLookup: Map<String, ConditionalMenuModification>,
            val choiceMenuLookup: Map<String, ChoiceMenu>,
        ) {

            /**
             * choicesOrNull is non-nullable with no default, so decoding fails if its key is
             * absent.
             */
            @Serializable
            class ProductLookup(
                val id: Long,
                val base: List<String>,

                val choicesOrNull: List<ProductChoice>,
            ) {
                @Serializable
                enum class ProductType {
                    @SerialName("ITEM")
                    Item,

                    @SerialName("MEAL")
                    Meal
                }

                /**
                 * The id is read from the upper-case "ID" key. If the key is absent, id decodes as
                 * null and defaults as an empty list, but adjust has no default and must be
                 * present.
                 */
                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>,
                    val defaults: List<Long> = listOf<Long>(),

                    ) {
                    /**
                     * The upper-case serial names are the wire values, so renaming these constants
                     * leaves the format unchanged.
                     */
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
            }
        }

        /**
         * A missing decimalSeparator decodes as ".".
         */
        @Serializable
        data class Currency(
            val symbol: String?,
            val decimalDigits: Int,
            val decimalSeparator: String = ".",
        )
    }
}
