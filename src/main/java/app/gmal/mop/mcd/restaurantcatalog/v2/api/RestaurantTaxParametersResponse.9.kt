package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so JSON missing any of these keys fails to decode. Only the
 * products map reads a capitalized key, "Products"; it is private, so other classes cannot reach
 * it.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val restaurantID: Int,
    val localizations: Localizations,
    val mpg5Configuration: MPG5Configuration,
    val accountingConfiguration: AccountingConfiguration,
    val promotionConfiguration: PromotionConfigurationType,
    val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
    val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
    val useDiscountConfiguration: UseDiscountConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration,
    val taxDefinitions: TaxDefinitions,
    val taxTable: TaxTable,
    val deposits: Map<String, Deposits>,
    @SerialName("Products")
    private val products: Map<String, Products>
) {
    /**
     * Informações dos produtos de um restaurante
     * */
    @Serializable
    data class Products(
        val pricing: Map<Deposits.PricingTypes, Deposits.Pricing>,
        val productClass: ProductClassTypes,
        val familyGroup: FamilyGroupTypes,
        val containerVM: Boolean,
        val customParameters: Map<String, String>,
        val tags: List<String>
    ) {
        /**
         * Values are matched on their SerialName strings, so constants can be renamed freely but
         * changing a SerialName breaks decoding. Undefined matches only "UNDEFINED"; any other
         * unknown string fails rather than falling back to it.
         */
        @Serializable
        enum class ProductClassTypes {
            @SerialName("UNDEFINED")
            Undefined,
            @SerialName("RAW_ITEM")
            RawItem,
            @SerialName("PRODUCT")
            Product,
            @SerialName("VALUE_MEAL")
            ValueMeal,
            @SerialName("CHOICE")
            Choice,
            @SerialName("GROUP")
            Group,
            @SerialName("COMMENT")
            Comment,
            @SerialName("OPTION")
            Option,
            @SerialName("NON_FOOD_PRODUCT")
            NonFoodProduct,
            @SerialName("COUPONS")
            Coupons,
            @SerialName("PROMOTION")
            Promotion,
            @SerialName("PRODUCT_KIND_NUMBER")
            ProductKindNumber
        }

        /**
         * Same rules as ProductClassTypes. Here Undefined comes last, so ordinals of the two enums
         * do not line up.
         */
        @Serializable
        enum class FamilyGroupTypes {
            @SerialName("BREAKFAST_ENTREE")
            BreakfastEntree,
            @SerialName("BREAKFAST_SIDE")
            BreakfastSide,
            @SerialName("REGULAR_ENTREE")
            RegularEntree,
            @SerialName("FRIES")
            Fries,
            @SerialName("DESSERT")
            Dessert,
            @SerialName("SHAKES")
            Shakes,
            @SerialName("BREAKFAST_DRINK")
            BreakfastDrink,
            @SerialName("REGULAR_DRINK")
            RegularDrink,
            @SerialName("NON_PRODUCT")
            NonProduct,
            @SerialName("GIFT_COUPON")
            GiftCoupon,
            @SerialName("SALADS")
            Salads,
            @SerialName("UNDEFINED")
            Undefined
        }
    }
}
