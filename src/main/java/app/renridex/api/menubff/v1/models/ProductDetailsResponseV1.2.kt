package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsResponseV1(
    val product: ProductDetails,
) {
    /**
     * Every field except id has a default, so decoding accepts JSON that omits them.
     */
    @Serializable
    data class Choice(
        val id: Long,
        val localizedName: String? = null,
        val adjust: List<String> = emptyList(),
        val defaults: List<Long> = emptyList(),
        val priceCorrections: List<Long> = emptyList(),
        val groups: List<ChoiceGroup> = emptyList(),
        val products: List<ProductDetails> = emptyList()
    )

}
