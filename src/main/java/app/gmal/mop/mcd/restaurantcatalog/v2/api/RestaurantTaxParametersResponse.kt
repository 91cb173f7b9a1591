/*
 * Gives the shape of a restaurant's tax parameters so that kotlinx.serialization can turn one JSON
 * object into a tree of immutable data classes and enums. Decoding starts at
 * RestaurantTaxParametersResponse and descends into each nested type by property name. @SerialName
 * maps the JSON keys and enum strings that differ from the Kotlin names. No method here computes
 * tax: the types only carry decoded values, and the generated serializers check only types and
 * presence, not ranges or links between ids. Products reuses the price types nested in Deposits,
 * so both read prices with the same keys and fields.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Root of the decoded tree. No property has a default, so under default Json settings a missing
 * key makes decoding fail. The deposits and products maps take any JSON object key as a String,
 * and an empty object gives an empty map.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val restaurantId: Int,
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
    val products: Map<String, Products>
) {
    /**
     * currencyDecimal and the two minimum amounts are taken as sent; no check ties them together
     * or limits them to a range.
     */
    @Serializable
    data class Localizations(
        @SerialName("countryID") val countryId: String?,
        val currencyDecimal: Int,
        val minCirculatingAmount: Double,
        val minLegalAmount: Double,
        val defaultRoundingRule: RoundingRuleType,
        val orderTotalRoundingRule: RoundingRuleType,
        val discountRoundingRule: RoundingRuleType
    ) {
        /**
         * Matched by serial name, so the JSON carries strings such as "ROUND_UP". "FALSE" and
         * "TRUE" are enum strings here, not JSON booleans. With default Json settings, an unlisted
         * string makes decoding throw.
         */
        @Serializable
        enum class RoundingRuleType {
            @SerialName("FALSE")
            False,
            @SerialName("TRUE")
            True,
            @SerialName("ROUND_TO_NEAREST")
            RoundToNearest,
            @SerialName("ROUND_UP")
            RoundUp,
            @SerialName("ROUND_DOWN")
            RoundDown,
            @SerialName("ROUND_DEFAULT")
            RoundDefault
        }
    }
    /**
     * The enabled flag sits beside the other fields, yet decoding requires all four fields whether
     * it is true or false.
     */
    @Serializable
    data class MPG5Configuration(
        val enabled: Boolean,
        val defineMPG5ReferenceValue: DefineMPG5ReferenceValueTypes,
        val precision: Int,
        val rounding: RoundingTypes
    ) {
        @Serializable
        enum class DefineMPG5ReferenceValueTypes {
            @SerialName("OTHERS")
            Others,

            @SerialName("RETAIL")
            Retail,

            @SerialName("CUSTOM")
            Custom
        }

        /**
         * Uses the same serial names as TaxTable.TaxTypes.RoundingTypes but is a distinct type; no
         * conversion between the two is declared here.
         */
        @Serializable
        enum class RoundingTypes {
            @SerialName("ROUND_UNDEFINED")
            RoundUndefined,

            @SerialName("ROUND_OFF")
            RoundOff,

            @SerialName("ROUND_UP")
            RoundUp,

            @SerialName("ROUND_DOWN")
            RoundDown,

            @SerialName("ROUND_HALF_UP")
            RoundHalfUp,

            @SerialName("ROUND_HALF_DOWN")
            RoundHalfDown,

            @SerialName("ROUND_HALF_EVEN")
            RoundHalfEven,

            @SerialName("ROUND_CEILING")
            RoundCeiling,

            @SerialName("ROUND_FLOOR")
            RoundFloor
        }
    }

    /**
     * orderTaxFilterRule stays a raw string; nothing here parses it.
     */
    @Serializable
    data class AccountingConfiguration(
        val vmTaxBreakDown: Boolean,
        val orderTaxFilterRule: String?
    )

    /**
     * This enum is the direct type of promotionConfiguration, so that property arrives as a bare
     * JSON string, "PROMO" or "ORIGINAL", rather than an object.
     */
    @Serializable
    enum class PromotionConfigurationType {
        @SerialName("PROMO")
        Promo,

        @SerialName("ORIGINAL")
        Original
    }
  /**
   * Both fields share one enum, and neither is nullable.
   */
  @Serializable
  data class SpecialDiscountsConfiguration(
    val pwdSequence: SequenceTypes,
    val scdSequence: SequenceTypes
  ) {
    /**
     * Sequence types
     */
    @Serializable
    enum class SequenceTypes {
      T,
      D
    }
  }

  /**
   * Special tax rate configuration
   *
   * Additional configuration settings of special tax rate
   */
  @Serializable
  data class SpecialTaxRateConfiguration(
    val specialTaxRateTaxId: Int?
  )

  /**
   * Discounts configuration
   *
   * Additional discount configuration settings
   */
  @Serializable
  data class UseDiscountConfiguration(
    val enableDiscountForNonProduct: Boolean?
  )
    /**
     * The trailing commas in these declarations are accepted by Kotlin and have no effect on the
     * serialized form.
     */
    @Serializable
    data class TaxDefinitions(
        val menuPriceBasis: MenuPriceBasisTypes,
        val calculationType: CalculationTypes,
    ) {

        @Serializable
        enum class MenuPriceBasisTypes {
            @SerialName("NET")
            Net,

            @SerialName("GROSS")
            Gross,
        }

        @Serializable
        enum class CalculationTypes {
            @SerialName("BY_ITEM")
            ByItem,

            @SerialName("BY_TOTAL")
            ByTotal,
        }
    }

    /**
     * Holds the tax types and the chains as two lists. Either may be an empty array, and each
     * keeps the order it was received in.
     */
    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val taxChains: List<TaxChains>,
    ) {

        /**
         * rate and precision are stored as sent, with no bound checks. rule is a plain string,
         * unlike TaxChains.rule, which is an enum.
         */
        @Serializable
        data class TaxTypes(
            val taxId: Int,
            val taxDescription: String,
            val rate: Double,
            val taxBasis: TaxBasisTypes,
            val taxCalcType: TaxCalcTypes,
            val rounding: RoundingTypes,
            val precision: Int,
            val rule: String,
            val taxBreakDowns: List<TaxBreakDowns>,
        ) {
            @Serializable
            enum class TaxBasisTypes {
                @SerialName("NET_AMOUNT") NetAmount,
                @SerialName("GROSS_AMOUNT") GrossAmount,
            }

            @Serializable
            enum class TaxCalcTypes {
                @SerialName("FROM_HUNDRED") FromHundred,
                @SerialName("IN_HUNDRED") InHundred,
            }

            @Serializable
            enum class RoundingTypes {
                @SerialName("ROUND_UNDEFINED") RoundUndefined,
                @SerialName("ROUND_OFF") RoundOff,
                @SerialName("ROUND_UP") RoundUp,
                @SerialName("ROUND_DOWN") RoundDown,
                @SerialName("ROUND_HALF_UP") RoundHalfUp,
                @SerialName("ROUND_HALF_DOWN") RoundHalfDown,
                @SerialName("ROUND_HALF_EVEN") RoundHalfEven,
                @SerialName("ROUND_CEILING") RoundCeiling,
                @SerialName("ROUND_FLOOR") RoundFloor,
            }

            /**
             * One row of a break table, holding three Doubles. There is no check that start is
             * below end, or that rows are ordered or do not overlap.
             */
            @Serializable
            data class TaxBreakDowns(
                val start: Double,
                val end: Double,
                val amount: Double
            )
        
}
    
        /**
         * The JSON keys use the ID spelling. taxTypeIDs may be null as well as an empty list, so
         * readers must handle both cases.
         */
        @Serializable
        data class TaxChains(
            @SerialName("taxChainID") val taxChainId: Int,
            val rule: RuleTypes,
            @SerialName("taxTypeIDs") val taxTypeIds: List<Int>?,
        ) {
            @Serializable
            enum class RuleTypes { @SerialName("PARALLEL") Parallel, @SerialName("SEQUENTIAL") Sequential, @SerialName("REDUCEFIRSTTAX") ReduceFirstTax }
        }
    
}

    /**
     * All three product ids are required integers, and the lookup maps any string key to a
     * quantity.
     */
    @Serializable
    data class BagFeeConfiguration(
        @SerialName("bagDummyProductID")
        val bagDummyProductId: Int,
        @SerialName("bagProductID")
        val bagProductId: Int,
        @SerialName("noBagProductID")
        val noBagProductId: Int,
        val channelDefaultBagQuantityLookup: Map<String, Int>,
    )
    /**
     * pricing is keyed by this class's own PricingTypes, so its JSON object keys must be "EATIN",
     * "TAKEOUT" or "OTHER". description may be null.
     */
    @Serializable
    data class Deposits(val pricing: Map<PricingTypes, Pricing>, val description: String?) {
        @Serializable
        enum class PricingTypes { @SerialName("EATIN") Eatin, @SerialName("TAKEOUT") Takeout, @SerialName("OTHER") Other }
    
        /**
         * value is a single Double for both Rate and Amount; the type field is the only marker of
         * how it is meant.
         */
        @Serializable
        data class Pricing(
            val type: TypeTypes,
            val value: Double,
            val tax: Tax,
        ) {
            @Serializable
            enum class TypeTypes {
                @SerialName("RATE")
                Rate,

                @SerialName("AMOUNT")
                Amount,
            }

            /**
             * entry is a bare Int; these types do not express any link from it to another table.
             */
            @Serializable
            data class Tax(
                val taxCode: TaxCodeTypes,
                val rule: RuleTypes,
                val entry: Int,
            ) {
                @Serializable
                enum class TaxCodeTypes {
                    @SerialName("NEVER")
                    Never,

                    @SerialName("OPTIONAL")
                    Optional,

                    @SerialName("ALWAYS")
                    Always,
                }

                @Serializable
                enum class RuleTypes {
                    @SerialName("FLAT")
                    Flat,

                    @SerialName("EXCISE")
                    Excise,

                    @SerialName("GST")
                    GST,

                    @SerialName("PST")
                    PST,

                    @SerialName("VAT")
                    VAT,

                    @SerialName("BREAK_TABLE")
                    BreakTable,

                    @SerialName("FISCAL_PRINTER")
                    FiscalPrinter,

                    @SerialName("TAX_CHAIN")
                    TaxChain,
                }
            }
        }
    
}
    /**
     * This enum is distinct from Deposits.PricingTypes. The strings DINE_IN and DELIVERY would not
     * decode as keys of Deposits or Products pricing, which expect EATIN, TAKEOUT or OTHER.
     */
    @Serializable
    enum class PricingTypes {
        @SerialName("DINE_IN")
        DineIn,

        @SerialName("TAKEOUT")
        Takeout,

        @SerialName("DELIVERY")
        Delivery,
    }
    /**
     * Price entries have the same shape as deposits because both use Deposits.Pricing.
     * customParameters and tags are free-form and may be empty.
     */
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
         * Both product enums include an UNDEFINED constant. It is an ordinary value that decodes
         * like any other, not a fallback for unknown strings.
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
