package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus
) {
    @Serializable
    class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<Channel, Float>,
        val categories: Map<Int, List<Long>>
    ) {
        @Serializable
        class Channel(
            val menus: List<PricingMenu>,
            val conditionalMenuModificationsLookup: Map<Int, List<Int>>,
            val descriptions: Map<Int, String>,
            val choiceMenuLookup: Map<Int, List<Int>>,
            val fees: List<Fee>
        ) {

            /**
             * Customizations and choices arrive under the keys "1" and "5"; an absent key leaves
             * the property null instead of failing decode.
             */
            @Serializable
            class ProductLookup(

                @SerialName("ID")
                val id: Long,

                val base: List<Int>,

                @SerialName("1")
                val customizationsOrNull: List<Customization>? = null,

                @SerialName("5")
                val choicesOrNull: List<ProductChoice>? = null,

                @SerialName("type")
                val type: ProductType
            ) {
                /**
                 * A missing type decodes as Quantity and a missing default as 0, but options must
                 * be present.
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
                    /**
                     * Only these upper-case wire names decode; with default Json settings any
                     * other string throws.
                     */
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

                /**
                 * Only the ID may be absent; adjust and defaults are required.
                 */
                @Serializable
                data class Packaging(

                    @SerialName("ID")
                    val id: Long? = null,

                    val adjust: List<String>,
                    val defaults: List<Long>
                )

                @Serializable
                class ProductChoice(
                    val customizationRestrictions: List<List<Int>>,
                    val productLookupDetails: List<ProductLookupDetails>
                ) {
                    @Serializable
                    class ProductLookupDetails(
                        @SerialName("ID")
                        val id: Long,
                        val base: List<Int>
                    )
                }

                /**
                 * kotlinx serialization matches this enum by constant name, such as "BaseMap", not
                 * by intValue.
                 */
                enum class ProductType(val intValue: Int) {
                    Undefined(0),
                    BaseMap(1),
                    Choice(2)
                }
            }
        }
    }
}
