package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantCatalogResponse {


    
    @Serializable
    class Store {

        
        @Serializable
        class Product(
            @SerialName("ProductCode") val productCode: Long,
        ) {

            

            /**
             * defaultSolution is decoded but kept private, so it is readable only inside Recipe.
             */
            @Serializable
            class Recipe(
                
                @SerialName("DefaultSolution") private val defaultSolution: Int?,
                @SerialName("IsCustomerFriendly") val isCustomerFriendly: Boolean,
            ) {

                

                /**
                 * Shared view of a recipe component's quantity limits and pricing fields, so
                 * callers can handle an Extra without its decode-only fields such as
                 * cytIngredientType.
                 */
                interface Component {

                    val chargeThreshold: Int

                    val costInclusive: Boolean

                    val defaultQuantity: Int

                    val isCustomerFriendly: Boolean

                    val maxQuantity: Int

                    val minQuantity: Int

                    val productCode: Long

                    val referencePriceProductCode: Long?

                    val refundThreshold: Int

                }

                /**
                 * The serial names must match the response keys letter for letter, including the
                 * "Treshold" spelling. Correcting them would stop those non-null fields decoding,
                 * and the whole Extra would then fail to parse.
                 */
                @Serializable
                data class Extra(

                    @SerialName("ChargeTreshold")
                    override val chargeThreshold: Int,

                    @SerialName("CostInclusive")
                    override val costInclusive: Boolean,

                    @SerialName("CytIngredientType")
                    val cytIngredientType: String,

                    @SerialName("DefaultQuantity")
                    override val defaultQuantity: Int,

                    @SerialName("DefaultSolution")
                    val defaultSolution: Int?,

                    @SerialName("IsCustomerFriendly")
                    override val isCustomerFriendly: Boolean,

                    @SerialName("MaxQuantity")
                    override val maxQuantity: Int,

                    @SerialName("MinQuantity")
                    override val minQuantity: Int,

                    @SerialName("ProductCode")
                    override val productCode: Long,

                    @SerialName("ReferencePriceProductCode")
                    override val referencePriceProductCode: Long?,

                    @SerialName("RefundTreshold")
                    override val refundThreshold: Int,

                    ): Component
            }

        }

    }

}
