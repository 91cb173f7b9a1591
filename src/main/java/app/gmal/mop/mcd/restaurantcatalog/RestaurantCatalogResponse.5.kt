package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantCatalogResponse(
    val data: Data,
) {
    val storeDetail = data.storeDetail
    /**
     * Wraps data.catalog in Catalog once for each decoded response.
     */
    val catalog: Catalog = Catalog(data.catalog)
    val carousel = data.carousel
    val promotions = data.promotions
    val image = data.image
    val updateDetail = data.updateDetail

    /**
     * Making these parameters private hides them only from Kotlin callers; the generated
     * serializer still reads and writes them.
     */
    @Serializable
    class Store(
        val activeServiceHours: ActiveServiceHours,
        private val category: Category,
        private val uiElement: List<UiElement>,
        private val variant: Variant,
        private val uiElementsCatalog: UiElementsCatalog,
        private val uiElementsMapping: UiElementsMapping,
        private val product: Product,
        val sellingTime: SellingTime,
        val image: List<Image>,

        ) {
        @Serializable
        class ActiveServiceHours
        @Serializable
        class Category
        @Serializable
        class UiElement
        @Serializable
        class Variant
        @Serializable
        class UiElementsCatalog
        @Serializable
        class UiElementsMapping
        @Serializable
        class Product (private val pod: List<POD>,
                       private val promotionRestriction: List<PromotionRestriction>,
                       private val recipe: List<Recipe>,
                       private val recipeId: Int){

            /**
             * SerialName maps the payload's PascalCase keys onto camelCase properties, so renaming
             * a property leaves the wire key unchanged.
             */
            @Serializable
            data class POD (@SerialName("SaleTypeID") val saleTypeId: Int, @SerialName("TypeName") val typeName: String)

            /**
             * The day and both times stay raw strings; nothing here parses or checks them.
             */
            @Serializable
            data class PromotionRestriction (@SerialName("DayOfWeekID") val dayOfWeekId: String, @SerialName("FromTime") val fromTime: String, @SerialName("ToTime") val toTime: String)

            /**
             * defaultSolution is nullable but has no default value, so its key is still expected
             * in the input.
             */
            @Serializable
            data class Recipe (val choices: List<Choice>,
                               val comments: List<Comment>,
                               val defaultSolution: Int?,
                               val extras: List<Extra>,
                               val ingredients: List<Ingredient>,
                               val isCustomerFriendly: Boolean,
                               val isValid: Boolean,
                               val recipeId: Int){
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
            }
        }
        @Serializable
        class SellingTime
        @Serializable
        class Image
    }

}
