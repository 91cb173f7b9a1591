/*
 * Describes the JSON body of a product-details response: one product plus its optional item type,
 * its sizes and its meals, where each meal reuses the product-details shape.
 */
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
     * Prices are whole cents held as Long, so 4.99 is 499, and promoPriceCents may be null while
     * priceCents may not.
     */
    @Serializable
    data class ProductDetails(
        val id: Long,
        val localizedName: String?,
        val localizedDescription: String?,
        val priceCents: Long,
        val promoPriceCents: Long?,
        val promoTitle: String?,
        val promoDescription: String?,
        val imageUrl: String?,
        val imageAltText: String?,
        val availableQuantity: Int,
        val itemTypeId: Long,
        val isExposed: Boolean,
        val isActive: Boolean,
        val isAvailable: Boolean,
        val isValid: Boolean,
    )

    /**
     * On decode, the value under the JSON key "type" picks the subclass and must match one
     * subclass serial name.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class ProductCustomization {
        abstract val id: Long
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        @Serializable
        enum class CustomizationCategory {
            // Entries serialize by their names, such as MEAT.
            MEAT,
            CHEESE,
            VEGETABLES,
            OTHER,
        }
    }
}
