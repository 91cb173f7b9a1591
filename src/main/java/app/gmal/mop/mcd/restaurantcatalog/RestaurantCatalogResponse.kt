package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantCatalogResponse(val store: List<Store>) {
    @Serializable
    data class Store(
        val productPrice: List<ProductPrice>,
        val productPriceVersion: String,
        val productVersion: String,
        val products: List<Product>,
        val store: String
    ) {
        /**
         * Only nutrition and pod may be absent from the JSON. Every other field is required, so
         * one product missing any of them fails decoding of the whole response.
         */
        @Serializable
        data class Product(
            val acceptsLight: Boolean,
            val acceptsOnly: Boolean,
            val categories: List<Category>,
            val dimensions: List<Dimension>,
            val displayImageName: String,
            val extendedMenuTypeId: List<Int>,
            val familyGroupId: Int,
            val isMcCafe: Boolean,
            val isPromotional: Boolean,
            val isPromotionalChoice: Boolean,
            val isSalable: Boolean,
            val maxChoiceOptionsMOT: Int,
            val maxExtraIngredientsQuantity: Int,
            val menuTypeId: Int,
            val names: Names,
            val nutrition: Nutrition? = null,
            val pod: List<POD> = emptyList(),
            val productCode: Long,
            val productType: Int,
            val promotionEndDate: String,
            val promotionRestriction: List<PromotionRestriction>,
            val promotionStartDate: String,
            val promotionalLabel: String,
            val recipe: Recipe,
            val recipeId: Int,
            val tags: List<String>
        )

        /**
         * These keys are PascalCase, unlike the camelCase names elsewhere, so each SerialName must
         * match the payload exactly.
         */
        @Serializable
        data class ProductPrice(
            @SerialName("Prices") val prices: List<Price>,
            @SerialName("ProductCode") val productCode: Long
        ) {
            /**
             * price is a Double, so amounts carry binary floating-point rounding.
             */
            @Serializable
            data class Price(
                @SerialName("IsValid") val isValid: Boolean,
                @SerialName("Price") val price: Double,
                @SerialName("PriceTypeID") val priceTypeId: Int
            )
        }
    }
}
