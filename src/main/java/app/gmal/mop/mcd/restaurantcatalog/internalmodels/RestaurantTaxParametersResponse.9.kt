package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a response missing any field fails to decode.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val version: Int,
    val localizations: Localizations,
    val mpg5Configuration: MPG5Configuration,
    val bagFeeConfiguration: BagFeeConfiguration,
) {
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
    )
}
