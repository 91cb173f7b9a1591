package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

// Tax settings of a restaurant, grouped into their configuration sections.
@Serializable
data class RestaurantTaxParametersResponse(
  val restaurantId: Int,
  val localizations: RestaurantTaxParametersResponse.Localizations,
  val mpg5Configuration: MPG5Configuration,
  val accountingConfiguration: AccountingConfiguration,
  val promotionConfiguration: RestaurantTaxParametersResponse.PromotionConfigurationType,
  val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
  val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
  val useDiscountConfiguration: UseDiscountConfiguration,
  val bagFeeConfiguration: BagFeeConfiguration,
  val taxDefinitions: TaxDefinitions,
  val taxTable: TaxTable,
  val deposits: Map<String, Deposits>,
  val products: Map<String, Products>
) {
    @Serializable
    data class AccountingConfiguration(
        @SerialName("vmTaxBreakDown")
        val vmTaxBreakDown: Boolean,
        @SerialName("orderTaxFilterRule")
        val orderTaxFilterRule: String?,
    )

    @Serializable
    data class BagFeeConfiguration(
        @SerialName("bagDummyProductID")
        val bagDummyProductId: Int,
        @SerialName("bagProductID")
        val bagProductId: Int,
        @SerialName("noBagProductID")
        val noBagProductId: Int,
        @SerialName("channelDefaultBagQuantityLookup")
        val channelDefaultBagQuantityLookup: Map<String, Int>
    )

    @Serializable
    data class Deposits(
        @SerialName("pricing")
        val pricing: Map<PricingTypes, Pricing>,
        @SerialName("description")
        val description: String?
    ) {
        @Serializable
        data class Pricing(
            val type: TypeTypes,
            val value: Double,
            val tax: Tax
        ) {
            @Serializable
            data class Tax(
                val taxCode: TaxCodeTypes,
                val rule: RuleTypes,
                val entry: Int
            ) {
                /**
                 * Only the SerialName strings appear in the payload. Renaming a constant leaves
                 * the wire format unchanged, but editing a SerialName does not. An unlisted string
                 * fails decoding.
                 */
                @Serializable
                enum class TaxCodeTypes {
                    @SerialName("NEVER")
                    Never,
                    @SerialName("OPTIONAL")
                    Optional,
                    @SerialName("ALWAYS")
                    Always
                }

                /**
                 * Same rule as TaxCodeTypes.
                 */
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
                    TaxChain
                }
            }

            /**
             * Same rule as TaxCodeTypes.
             */
            @Serializable
            enum class TypeTypes {
                @SerialName("RATE")
                Rate,
                @SerialName("AMOUNT")
                Amount
            }
        }
    
        @Serializable
        enum class PricingTypes {
            @SerialName("EATIN")
            Eatin,

            @SerialName("TAKEOUT")
            Takeout,

            @SerialName("OTHER")
            Other,
        }
    
}
    @Serializable
    data class Localizations(
        @SerialName("countryID")
        val countryId: String?,
        val currencyDecimal: Int,
        val minCirculatingAmount: Double,
        val minLegalAmount: Double,
        val defaultRoundingRule: RoundingRuleType,
        val orderTotalRoundingRule: RoundingRuleType,
        val discountRoundingRule: RoundingRuleType,
    ) {
        @Serializable
        enum class RoundingRuleType {
            @SerialName("FALSE") False,
            @SerialName("TRUE") True,
            @SerialName("ROUND_TO_NEAREST") RoundToNearest,
            @SerialName("ROUND_UP") RoundUp,
            @SerialName("ROUND_DOWN") RoundDown,
            @SerialName("ROUND_DEFAULT") RoundDefault
        }
    }

    public companion object

    @Serializable
    public data class MPG5Configuration(
        public val enabled: Boolean,
        public val defineMPG5ReferenceValue: DefineMPG5ReferenceValueTypes,
        public val precision: Int,
        public val rounding: RoundingTypes
    ) {
        public companion object

        @Serializable
        public enum class DefineMPG5ReferenceValueTypes {
            @SerialName("OTHERS")
            Others,

            @SerialName("RETAIL")
            Retail,

            @SerialName("CUSTOM")
            Custom
        }

        @Serializable
        public enum class RoundingTypes {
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
		 * The SerialName strings are the wire values. Constants can be renamed freely, but editing
		 * a string breaks decoding, and an unlisted value fails under default Json settings.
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

    @Serializable
    data class SpecialDiscountsConfiguration(
        val pwdSequence: SequenceTypes,
        val scdSequence: SequenceTypes,
    ) {
        @Serializable
        enum class SequenceTypes {
            /**
             * There is no SerialName here, so the JSON values must match "T" and "D" exactly.
             */
            T,
            D,
        }
    }

    @Serializable
    data class SpecialTaxRateConfiguration(
        val specialTaxRateTaxId: Int?,
    )

    @Serializable
    enum class PromotionConfigurationType {
        /**
         * The JSON carries "PROMO" and "ORIGINAL", so the constant names can change but the
         * SerialName strings cannot.
         */
        @SerialName("PROMO")
        Promo,
        @SerialName("ORIGINAL")
        Original,
    }
    @Serializable
    data class TaxDefinitions(
        val menuPriceBasis: MenuPriceBasisTypes,
        val calculationType: CalculationTypes,
    ) {
        @Serializable
        enum class MenuPriceBasisTypes {
            /**
             * The JSON carries "NET" or "GROSS"; any other string fails decoding.
             */
            @SerialName("NET")
            Net,

            @SerialName("GROSS")
            Gross,
        }

        @Serializable
        enum class CalculationTypes {
            /**
             * Wire values stay "BY_ITEM" and "BY_TOTAL" even if these constants are renamed.
             */
            @SerialName("BY_ITEM")
            ByItem,

            @SerialName("BY_TOTAL")
            ByTotal,
        }
    }

    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val taxChains: List<TaxChains>,
    ) {
        @Serializable
        data class TaxChains(
            @SerialName("taxChainID")
            val taxChainId: Int,
            @SerialName("rule")
            val rule: RuleTypes,
            @SerialName("taxTypeIDs")
            val taxTypeIds: List<Int>?
        ) {
            /**
             * Wire names are the upper-case strings, so renaming the constants does not change the
             * JSON. With default decoding, any other rule string fails the whole response.
             */
            @Serializable
            enum class RuleTypes { @SerialName("PARALLEL") Parallel, @SerialName("SEQUENTIAL") Sequential, @SerialName("REDUCEFIRSTTAX") ReduceFirstTax }
        }


        @Serializable
        data class TaxTypes(
            val taxId: Int,
            val taxDescription: String?,
            val rate: Double,

            val taxBasis: TaxBasisTypes,
            val taxCalcType: TaxCalcTypes,
            val rounding: RoundingTypes,

            val precision: Int,
            val rule: String?,
            val taxBreakDowns: List<TaxBreakDowns>,
        ) {
            @Serializable
            enum class TaxBasisTypes {
                /**
                 * The SerialName strings are the wire values. Kotlin constant names can be renamed
                 * freely, but editing a serial name changes what decodes.
                 */
                @SerialName("NET_AMOUNT") NetAmount,
                @SerialName("GROSS_AMOUNT") GrossAmount
            }

            @Serializable
            enum class RoundingTypes {
                /**
                 * With default settings, a rounding string not listed here fails the whole
                 * response rather than mapping to RoundUndefined.
                 */
                @SerialName("ROUND_UNDEFINED") RoundUndefined,
                @SerialName("ROUND_OFF") RoundOff,
                @SerialName("ROUND_UP") RoundUp,
                @SerialName("ROUND_DOWN") RoundDown,
                @SerialName("ROUND_HALF_UP") RoundHalfUp,
                @SerialName("ROUND_HALF_DOWN") RoundHalfDown,
                @SerialName("ROUND_HALF_EVEN") RoundHalfEven,
                @SerialName("ROUND_CEILING") RoundCeiling,
                @SerialName("ROUND_FLOOR") RoundFloor
            }
        
            @Serializable
            data class TaxBreakDowns(
                val start: Double,
                val end: Double,
                val amount: Double
            )

            @Serializable
            enum class TaxCalcTypes {
                /**
                 * Decoding matches these strings, not the constant names, so the constants can be
                 * renamed but the strings must stay as sent.
                 */
                @SerialName("FROM_HUNDRED")
                FromHundred,
                @SerialName("IN_HUNDRED")
                InHundred
            }
        
}
    
}
    @Serializable
    data class UseDiscountConfiguration(
        val enableDiscountForNonProduct: Boolean?
    )
}
