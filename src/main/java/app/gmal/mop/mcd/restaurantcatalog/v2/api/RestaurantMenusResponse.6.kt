package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse {

    @Serializable
    class ChannelMenus {

        @Serializable
        class Channel {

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
                     * baseEnergy throws IndexOutOfBoundsException unless base has at least two
                     * entries; basePrice needs one.
                     */
                    const val BASE_ENERGY_INDEX = 1
                    const val BASE_PRICE_INDEX  = 0
                }

                // base holds the price and the energy at the indices above
                val baseEnergy: Int get() = base[BASE_ENERGY_INDEX]
                val basePrice: Int get() = base[BASE_PRICE_INDEX]

                /**
                 * Missing or null choices and customizations read as empty lists, so callers never
                 * need a null check.
                 */
                val choices: List<ProductChoice> get() = choicesOrNull.orEmpty()
                val customizations: List<Customization> get() = customizationsOrNull.orEmpty()
            }
        }
    }
}
