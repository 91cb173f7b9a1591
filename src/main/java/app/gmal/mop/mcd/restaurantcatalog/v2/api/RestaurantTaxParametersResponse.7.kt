package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantTaxParametersResponse(
    val deposits: List<Deposits>,
    val fallbackTaxTable: TaxTable?,
    val mpg5Configuration: MPG5Configuration,
) {
    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val taxChains: List<TaxChains>,
    ) {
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

        /**
         * The wire keys are taxChainID and taxTypeIDs, and SerialName maps them to camel-cased
         * properties.
         */
        @Serializable
        data class TaxChains(
            @SerialName("taxChainID") val taxChainId: Int,
            val rule: RuleTypes,
            @SerialName("taxTypeIDs") val taxTypeIds: List<Int>?,
        ) {
            /**
             * Decoded from upper-case wire strings, so a rule outside these three fails decoding.
             */
            @Serializable
            enum class RuleTypes { @SerialName("PARALLEL") Parallel, @SerialName("SEQUENTIAL") Sequential, @SerialName("REDUCEFIRSTTAX") ReduceFirstTax }
        }
    }

    @Serializable
    data class Deposits(val pricing: Map<PricingTypes, Pricing>, val description: String?) {
        /**
         * These are the pricing map keys, read from EATIN, TAKEOUT and OTHER, so each deposit has
         * at most one Pricing per type.
         */
        @Serializable
        enum class PricingTypes { @SerialName("EATIN") Eatin, @SerialName("TAKEOUT") Takeout, @SerialName("OTHER") Other }
    }
}
