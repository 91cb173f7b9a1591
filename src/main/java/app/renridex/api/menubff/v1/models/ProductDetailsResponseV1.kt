package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the payload; fields without them are required, so
 * decoding fails if one is missing.
 */
@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1? = null,
    val sizes: List<ProductSize> = emptyList(),
    val meals: List<ProductDetails> = emptyList(),
) {
    /**
     * Also the shape of each entry in meals.
     */
    @Serializable
    data class ProductDetails(
        val id: String,
        val name: String,
        val pictureUrl: String,
        val price: String,
        val originalPrice: String,
        val quantity: Int,
        val available: Boolean? = null,
        val trackStock: Boolean,
        val promoted: Boolean? = null,
        val score: Double? = null,
        val isStoreClosed: Boolean? = null,
        val deliveryRange: DeliveryRangeV1? = null,
    )

    @Serializable
    data class ProductSize(
        val id: String,
        val name: String,
    )
}
