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
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
        val channels: Map<String, Channel>,
        val categories: Map<String, Category>
    ) {
        @Serializable
        data class Channel(
            val menus: List<Int>,
            val conditionalMenuModificationsLookup: Map<String, ConditionalMenuModification>,
            val descriptions: Map<String, Description>,
            val choiceMenuLookup: Map<String, ChoiceMenu>,
            val fees: List<Fee>,
            val deposits: List<Deposit>,
            val donations: List<Donation>
        ) {
            @Serializable
            data class ProductLookup(
                @SerialName("ID") val id: Long,
                val base: List<Int>,
                @SerialName("customizations") val customizationsOrNull: List<Customization>? = null,
                @SerialName("choices") val choicesOrNull: List<ProductChoice>? = null,
                val type: ProductType? = null,
                @SerialName("packaging") val packagingOrNull: List<Packaging>? = null
            ) {
                /**
                 * The nullable fields default to null, so decoding succeeds when these keys are
                 * absent. These getters turn null into an empty list, so callers never need a null
                 * check.
                 */
                val customizations: List<Customization> get() = customizationsOrNull ?: emptyList()
                val choices: List<ProductChoice> get() = choicesOrNull ?: emptyList()
                val packaging: List<Packaging> get() = packagingOrNull ?: emptyList()

                // base holds the price at index 0 and the energy at index 1
                val basePrice: Int get() = base[0]
                /**
                 * Throws IndexOutOfBoundsException when base has fewer than two entries, and
                 * basePrice likewise when base is empty.
                 */
                val baseEnergy: Int get() = base[1]
            }
        }
    }
}
