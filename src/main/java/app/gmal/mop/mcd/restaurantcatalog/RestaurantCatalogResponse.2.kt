package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable

@Serializable class RestaurantCatalogResponse {

    @Serializable class Store {

        /**
         * Only nutrition and pod have defaults, so with default decoder settings they alone may be
         * missing; any other absent key, even a nullable one, fails decoding. A missing pod
         * becomes an empty list, but an explicit null stays null.
         */
        @Serializable
        data class Product(
            val acceptsLight: Boolean,
            val acceptsOnly: Boolean,
            val categories: List<Category>?,
            val dimensions: List<Dimension>,
            val displayImageName: String,
            val extendedMenuTypeId: List<Int>?,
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
            val pod: List<POD>? = listOf(),
            val productCode: Long,
            val productType: Int,
            val promotionEndDate: String?,
            val promotionRestriction: List<PromotionRestriction>?,
            val promotionStartDate: String?,
            val promotionalLabel: String?,
            val recipe: Recipe,
            val recipeId: Int,
            val tags: List<String>?,
        )

    }

}
