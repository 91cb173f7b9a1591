package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantCatalogResponse(
    @SerialName("Store") private val store: Store
) {
    @Serializable
    data class Store(@SerialName("Products") private val products: Product) {
        @Serializable
        data class Product(@SerialName("ProductCode") val productCode: Long) {
            @Serializable
            data class Recipe(
                @SerialName("DefaultSolution") private val defaultSolution: Int?,
                val isCustomerFriendly: Boolean,
            ) {
                /**
                 * Choice implements this so components can be handled without knowing their
                 * concrete kind.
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

                /**
                 * The serial names keep the "Treshold" spelling of the JSON keys; they must match
                 * exactly, so correcting them would stop these two fields from decoding.
                 */
                @Serializable
                data class Choice(
                    @SerialName("ChargeTreshold") override val chargeThreshold: Int,
                    @SerialName("CostInclusive") override val costInclusive: Boolean,
                    @SerialName("CytIngredientType") val cytIngredientType: String,
                    @SerialName("DefaultQuantity") override val defaultQuantity: Int,
                    @SerialName("DefaultSolution") val defaultSolution: Long?,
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
