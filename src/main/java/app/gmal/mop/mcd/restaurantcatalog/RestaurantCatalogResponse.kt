/*
 * Describes the JSON shape of a restaurant catalog response as kotlinx.serialization data classes,
 * so a Json decoder can turn the payload into a tree of immutable values. A response holds stores;
 * each store holds products and separate price lists; each product holds categories, sizes, names,
 * nutrition, sale types, promotion windows and a recipe. No logic runs here: the classes only fix
 * key names and types, and decoding fails when a key for a non-nullable property without a default
 * is missing. Nested classes map PascalCase keys onto camelCase properties with @SerialName, while
 * the outer classes read keys under their Kotlin property names.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the decoded payload; an empty store array decodes to an empty list rather than failing.
 */
@Serializable
data class RestaurantCatalogResponse(val store: List<Store>) {
    /**
     * Keys here are read under the Kotlin property names. Prices are not nested inside Product:
     * each ProductPrice carries its own Long productCode, the same type as Product.productCode.
     * Both version fields stay opaque strings.
     */
    @Serializable
    data class Store(
        val productPrice: List<ProductPrice>,
        val productPriceVersion: String,
        val productVersion: String,
        val products: List<Product>,
        val store: String
    ) {
        /**
         * Only nutrition and pod have defaults, so they are the only keys that may be absent: a
         * missing nutrition decodes to null and a missing pod to an empty list. The promotion
         * start and end dates stay raw strings and are not parsed here.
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
        ) {
            /**
             * Links a product to a display category, with its sort position and size-selection
             * setting, all read from PascalCase keys.
             */
            @Serializable
            data class Category (
                @SerialName("DisplayCategoryID") val displayCategoryId: Long,
                @SerialName("DisplayOrder") val displayOrder: Int,
                @SerialName("DisplaySizeSelection") val displaySizeSelection: Int
            )
            /**
             * Each entry pairs a product code with a size code and a flag saying whether that size
             * is shown.
             */
            @Serializable
            data class Dimension (
                @SerialName("ProductCode") val productCode: Long,
                @SerialName("ShowSizeToCustomer") val showSizeToCustomer: Boolean,
                @SerialName("SizeCodeID") val sizeCodeId: Int
            )
        
            /**
             * Empty companion, present so extensions can be declared on Product.Companion.
             */
            companion object

            /**
             * productCode is an Int here but a Long on Product, so a code such as 2147483648 fits
             * Product yet fails to decode in Names.
             */
            @Serializable
            data class Names(
                @SerialName("IsValid")
                val isValid: Boolean,
                @SerialName("Names")
                val names: List<Name>,
                @SerialName("ProductCode")
                val productCode: Int,
            ) {

                /**
                 * The three display strings go through SanitizeNameSerializer instead of the
                 * default String serializer; languageId is decoded plainly.
                 */
                @Serializable
                data class Name(
                    @SerialName("LanguageID")
                    val languageId: String,
                    @SerialName("LongName")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val longName: String,
                    @SerialName("Name")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val name: String,
                    @SerialName("ShortName")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val shortName: String,
                )
            }


            /**
             * Both values are nullable with null defaults, so an empty object decodes to
             * Nutrition(null, null). Implementing Energy lets code typed against that interface
             * read these values.
             */
            @Serializable
            data class Nutrition(
                @SerialName("Energy")
                override val energy: Double? = null,
                @SerialName("KCal")
                override val kCal: Double? = null,
            ) : Energy
        
            /**
             * Sale type of a product, kept as a numeric id plus its name.
             */
            @Serializable
            data class POD (@SerialName("SaleTypeID") val saleTypeId: Int, @SerialName("TypeName") val typeName: String)

            /**
             * All three fields, including the day id, stay strings; no time or day parsing happens
             * here.
             */
            @Serializable
            data class PromotionRestriction (@SerialName("DayOfWeekID") val dayOfWeekId: String, @SerialName("FromTime") val fromTime: String, @SerialName("ToTime") val toTime: String)

            @Serializable
            data class Recipe (val choices: List<Choice>,
                               val comments: List<Comment>,
                               val defaultSolution: Int?,
                               val extras: List<Extra>,
                               val ingredients: List<Ingredient>,
                               val isCustomerFriendly: Boolean,
                               val isValid: Boolean,
                               val recipeId: Int){
                /**
                 * Shared by Choice, Comment, Extra and Ingredient so code can read quantities,
                 * thresholds and codes from any of the four without knowing which list the item
                 * came from.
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
            
                /**
                 * Carries only the Component properties, with no cytIngredientType or
                 * defaultSolution. Declaration order differs from the other components, which does
                 * not matter because JSON objects are matched by key.
                 */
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
            
                /**
                 * Same keys and types as Ingredient; it differs only in which Recipe list it is
                 * decoded into.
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
            
                /**
                 * Same field set as Extra, with an Int defaultSolution, unlike the Long on Choice.
                 */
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

        /**
         * One product can carry several prices, told apart by priceTypeId.
         */
        @Serializable
        data class ProductPrice(
            @SerialName("Prices") val prices: List<Price>,
            @SerialName("ProductCode") val productCode: Long
        ) {
            /**
             * The price is a Double and isValid is carried as decoded; nothing here filters out
             * invalid entries.
             */
            @Serializable
            data class Price(
                @SerialName("IsValid") val isValid: Boolean,
                @SerialName("Price") val price: Double,
                @SerialName("PriceTypeID") val priceTypeId: Int
            )
        }
    
        /**
         * Empty companion, present so extensions can be declared on Store.Companion.
         */
        companion object

        /**
         * This class and the ones below have no properties, so each decoded instance carries no
         * data.
         */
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
        class SellingTime
        @Serializable
        class Image
    
}

    companion object
    val storeDetail = data.storeDetail
    val catalog: Catalog = Catalog(data.catalog)
    val carousel = data.carousel
    val promotions = data.promotions
    val image = data.image
    val updateDetail = data.updateDetail

}
