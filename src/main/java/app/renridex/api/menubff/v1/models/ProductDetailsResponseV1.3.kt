package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

/**
 * Decoded with kotlinx.serialization; product, itemType and sizes have no defaults, so input
 * missing any of them fails to decode.
 */
@Suppress("MemberVisibilityCanBePrivate")
@Serializable
class ProductDetailsResponseV1(
    val product: ProductDetails,
    val itemType: ItemTypeV1,
    val sizes: List<Size>,
) {
    // A group of choices with optional name and image, holding nested groups and products.
    @Serializable
    data class ChoiceGroup(
        val id: Long,
        val localizedName: String? = null,
        val imageUrl: String? = null,
        val imageAltText: String? = null,
        val showFeaturedProduct: Boolean,
        val groups: List<ChoiceGroup> = emptyList(),
        val products: List<ProductDetails> = emptyList(),
    )

}
