package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing key makes decoding throw.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val version: Int,
    val localizationsMop: Localizations,
    val accountingConfiguration: AccountingConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration
) {
    @Serializable
    data class TaxTable(
        val taxTypes: List<TaxTypes>,
        val labels: List<LabelMappingModel>
    ) {
        @Serializable
        data class TaxTypes (
            val taxId: Int,
            val taxDescription: String,
            val taxBasis: TaxBasisTypes,
            val taxBreakDowns: List<TaxBreakDowns>
        ) {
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
