package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

@Serializable
class ProductDetailsResponseV1(
    val product: ProductDetails,
    val itemType: ItemTypeV1,
) {

    /**
     * title and sizeSymbol may be missing when decoding; every other field is required.
     */
    @Serializable
    data class ProductSize(
        val id: Long,
        val title: String? = null,
        val sizeSymbol: String? = null,
        val available: Boolean,
        val preselected: Boolean,
        val priceDifference: Long,
    )

}
