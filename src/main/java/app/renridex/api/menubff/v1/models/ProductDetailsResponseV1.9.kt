package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

/**
 * The same ProductDetails shape describes both the main product and each entry in meals.
 */
@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1?,
    val sizes: List<ProductSize>,
    val meals: List<ProductDetails>,
) {
    /**
     * Fields with defaults may be missing from incoming JSON; id, localizedName, basePrice and
     * available have none, so decoding fails without them.
     */
    @Serializable
    data class ProductDetails(
        val id: Long,
        val localizedName: String,
        val imageUrl: String? = null,
        val imageUrlDetail: String? = null,
        val imageAltText: String? = null,
        val basePrice: Long,
        val energyMj: Long? = null,
        val available: Boolean,
        val customizations: List<ProductCustomization> = emptyList(),
        val choices: List<Choice> = emptyList(),
        val conditionalModifications: List<ConditionalModificationV1> = emptyList(),
    )

}
