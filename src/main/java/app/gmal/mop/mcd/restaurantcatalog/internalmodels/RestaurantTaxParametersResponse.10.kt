package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present or decoding fails.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val version: Int,
    val localizations: Localizations,
    val mpg5Configuration: MPG5Configuration,
    val accountingConfiguration: AccountingConfiguration,
    val promotionConfigurationType: PromotionConfigurationType,
    val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
    val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
    val useDiscountConfiguration: UseDiscountConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration,
    val taxDefinitions: TaxDefinitions,

) {

    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val labels: List<Localizations>
    ) {

        /**
         * SerialName keeps the wire keys "taxChainID" and "taxTypeIDs" when the properties are
         * renamed. A null taxTypeIds means the chain carries no list.
         */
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
        )
    }
}
