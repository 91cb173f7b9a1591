package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantTaxParametersResponse(
    val deposits: Deposits,
) {

    @Serializable
    class Deposits(
        private val pricing: Map<PricingTypes, Pricing>,
        val description: String?,
    ) {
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

    @Serializable
    enum class PricingTypes {
        @SerialName("DINE_IN")
        DineIn,

        @SerialName("TAKEOUT")
        Takeout,

        @SerialName("DELIVERY")
        Delivery,
    }
}
