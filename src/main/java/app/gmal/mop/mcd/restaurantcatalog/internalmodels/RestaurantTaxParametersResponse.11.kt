package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded tax payload. No property has a default, so with default Json settings every key must be
 * present or decoding fails.
 */
@Serializable
class RestaurantTaxParametersResponse(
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
    class TaxTable (
        val taxTypes: List<TaxTypes>,
        val labels: List<String>
    ) {
        @Serializable
        data class TaxTypes (
            val taxId: Int,
            val taxDescription: String?,
            val rate: Double,
            val taxBasis: TaxBasisTypes,
            val taxCalcType: TaxCalcTypes,
            val rounding: RoundingTypes,
            val precision: Int,
            val rule: String?,
            val taxBreakDowns: List<TaxBreakDowns>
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
        }
    }

}
