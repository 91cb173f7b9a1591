package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status and StatusCode have no default, so decoding fails when either key is absent. Store and
 * TextMessage fall back to null.
 */
@Serializable
data class RestaurantCatalogResponse(
    @SerialName("Store") val store: Store? = null,
    @SerialName("Status") val status: String,
    @SerialName("StatusCode") val statusCode: Int,
    @SerialName("TextMessage") val textMessage: String? = null,
) {

    @Serializable
    data class Store(
        @SerialName("Products") val products: List<Product>,
    ) {

        /**
         * A missing RecipeList decodes as null, which stays distinct from an empty list.
         */
        @Serializable
        data class Product(
            @SerialName("ProductCode") val productCode: Long,
            @SerialName("RecipeList") val recipes: List<Recipe>? = null,
        ) {

            /**
             * DefaultSolution has no default value, so with default decoder settings its key must
             * be present even when the value is null. Being private, it is decoded but cannot be
             * read from outside.
             */
            @Serializable
            data class Recipe(
                @SerialName("DefaultSolution") private val defaultSolution: Int?,
                @SerialName("IngredientList") val ingredients: List<Ingredient>? = null,
                @SerialName("IsCustomerFriendly") val isCustomerFriendly: Boolean,
            ) {

                /**
                 * Ingredient implements this, so callers can handle components through this common
                 * view.
                 */
                interface Component {
                    val chargeThreshold: Int
                    val costInclusive: Boolean
                    val defaultQuantity: Int
                    val maxQuantity: Int
                    val minQuantity: Int
                    val productCode: Long
                    val referencePriceProductCode: Long?
                    val refundThreshold: Int
                    val isCustomerFriendly: Boolean
                }

                // Serial names keep the backend's "Treshold" spelling.
                @Serializable
                data class Ingredient(
                    @SerialName("ChargeTreshold") override val chargeThreshold: Int,
                    @SerialName("CostInclusive") override val costInclusive: Boolean,
                    @SerialName("CytIngredientType") val cytIngredientType: String,
                    @SerialName("DefaultQuantity") override val defaultQuantity: Int,
                    @SerialName("DefaultSolution") val defaultSolution: Int?,
                    @SerialName("IsCustomerFriendly") override val isCustomerFriendly: Boolean,
                    @SerialName("MaxQuantity") override val maxQuantity: Int,
                    @SerialName("MinQuantity") override val minQuantity: Int,
                    @SerialName("ProductCode") override val productCode: Long,
                    @SerialName("ReferencePriceProductCode") override val referencePriceProductCode: Long?,
                    @SerialName("RefundTreshold") override val refundThreshold: Int,
                ) : Component
            }
        }
    }
}
