package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so decoding fails when any of them is missing from
 * the payload.
 */
@Serializable
class RestaurantTaxParametersResponse(
    val localizations: Localizations,
    val accountingConfiguration: AccountingConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration
) {

    @Serializable
    class Deposits(
        val description: String,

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
    }
}
