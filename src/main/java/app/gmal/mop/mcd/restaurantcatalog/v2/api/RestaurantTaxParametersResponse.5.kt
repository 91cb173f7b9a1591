package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Has no properties; it only groups nested types.
 */
@Serializable
class RestaurantTaxParametersResponse {
    @Serializable
    data class TaxDefinitions(
        val menuPriceBasis: MenuPriceBasisTypes,
        val calculationType: CalculationTypes,
    ) {

        /**
         * Decoded only from the upper-case SerialName strings; any other value fails decoding,
         * since no default exists.
         */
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

    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val taxChains: List<TaxChains>,
    ) {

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
        )
    }

    /**
     * The JSON keys end in upper-case "ID"; SerialName keeps that spelling, so these properties
     * can be renamed without changing decoding.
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
}
