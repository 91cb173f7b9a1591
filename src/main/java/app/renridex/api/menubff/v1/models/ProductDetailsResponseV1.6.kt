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
     * The subclass is chosen by the "type" field, whatever discriminator the Json instance sets.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "type")
    sealed class ProductCustomization {
        /**
         * A "type" of "NLRE" selects this class, so renaming it breaks existing payloads.
         */
        @SerialName(value = "NLRE")
        @Serializable
        data class Nlre(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            val preselectedLevel: Level,
            val priceDifferences: Map<Level, Long> = emptyMap(),
        ) : ProductCustomization() {
            /**
             * Levels are sent by constant name, so renaming one breaks decoding.
             */
            @Serializable
            enum class Level {
                NONE,
                LIGHT,
                REGULAR,
                EXTRA,
            }
        }
    }
}
