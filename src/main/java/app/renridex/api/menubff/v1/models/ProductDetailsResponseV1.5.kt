package app.renridex.api.menubff.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1?,
    val sizes: List<ProductSize>,
    val meals: List<ProductDetails>,
) {

    /**
     * Subclasses are chosen by the JSON "type" field, which holds each subclass's SerialName, so a
     * Nle payload carries "type": "NLE".
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class ProductCustomization {
        abstract val id: Long
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        /**
         * None/light/extra: customization either added or not, or added with two variant: light or extra.
         */
        @Serializable
        @SerialName("NLE")
        data class Nle(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            /** value is [Level] name */
            val preselectedLevel: Level,
            /** level name to price delta */
            val priceDifferences: Map<Level, Long> = mapOf(),
        ): ProductCustomization() {
            // Constants are written by name, both as preselectedLevel and as priceDifferences
            // keys, so renaming one changes the JSON.
            @Serializable
            enum class Level {
                NONE,
                LIGHT,
                EXTRA,
            }
        }
    }
}
