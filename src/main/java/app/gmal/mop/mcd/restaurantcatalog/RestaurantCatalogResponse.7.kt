package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantCatalogResponse {
    @Serializable
    class Store {
        /**
         * Product and Recipe use their camelCase property names as keys, unlike the PascalCase
         * names set on Comment.
         */
        @Serializable
        data class Product(
            val productCode: Long,
        ) {
            @Serializable
            data class Recipe(
                val isCustomerFriendly: Boolean,
            ) {
                interface Component {
                    val chargeThreshold: Int
                    val costInclusive: Boolean
                    val defaultQuantity: Int
                    val maxQuantity: Int
                    val minQuantity: Int
                    val productCode: Long
                    /**
                     * This is the only nullable member, so callers must handle null.
                     */
                    val referencePriceProductCode: Long?
                    val refundThreshold: Int
                    val isCustomerFriendly: Boolean
                }

                @Serializable
                data class Comment(
                    @SerialName("DefaultQuantity") override val defaultQuantity: Int,
                    @SerialName("MaxQuantity") override val maxQuantity: Int,
                    @SerialName("MinQuantity") override val minQuantity: Int,
                    @SerialName("ProductCode") override val productCode: Long,
                    @SerialName("ReferencePriceProductCode") override val referencePriceProductCode: Long?,
                    @SerialName("RefundTreshold") override val refundThreshold: Int,
                    @SerialName("ChargeTreshold") override val chargeThreshold: Int,
                    @SerialName("CostInclusive") override val costInclusive: Boolean,
                    @SerialName("IsCustomerFriendly") override val isCustomerFriendly: Boolean
                ) : Component
            }
        }
    }
}
