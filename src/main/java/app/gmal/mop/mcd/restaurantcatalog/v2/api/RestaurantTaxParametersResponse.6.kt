package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantTaxParametersResponse {

    @Serializable
    class TaxTable {

        /**
         * Only taxDescription and rule may be null; the other properties have no defaults, so each
         * must be present in the payload or decoding fails.
         */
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
            val taxBreakDowns: List<TaxBreakDowns>
        ) {
            @Serializable
            enum class TaxBasisTypes {
                /**
                 * The wire format uses the SerialName strings, so renaming a constant keeps it
                 * unchanged, but editing a SerialName does not.
                 */
                @SerialName("NET_AMOUNT") NetAmount,
                @SerialName("GROSS_AMOUNT") GrossAmount,
            }

            @Serializable
            enum class TaxCalcTypes {
                @SerialName("FROM_HUNDRED") FromHundred,
                @SerialName("IN_HUNDRED") InHundred,
            }

            /**
             * With default Json settings, a rounding string not listed here makes decoding fail
             * rather than falling back to RoundUndefined.
             */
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

            @Serializable
            data class TaxBreakDowns(
                val start: Double,
                val end: Double,
                val amount: Double
            )
        }
    }
}
