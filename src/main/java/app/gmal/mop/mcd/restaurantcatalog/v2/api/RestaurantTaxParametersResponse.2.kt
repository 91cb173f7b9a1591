package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantTaxParametersResponse(
    val localizations: Localizations
) {
    /**
     * Every field except countryId is required and has no default, so a missing key fails
     * decoding.
     */
    @Serializable
    data class Localizations(
        @SerialName("countryID") val countryId: String?,
        val currencyDecimal: Int,
        val minCirculatingAmount: Double,
        val minLegalAmount: Double,
        val defaultRoundingRule: RoundingRuleType,
        val orderTotalRoundingRule: RoundingRuleType,
        val discountRoundingRule: RoundingRuleType
    ) {
        /**
         * Values arrive as the upper-case strings below, and any other string makes decoding fail.
         */
        @Serializable
        enum class RoundingRuleType {
            @SerialName("FALSE")
            False,
            @SerialName("TRUE")
            True,
            @SerialName("ROUND_TO_NEAREST")
            RoundToNearest,
            @SerialName("ROUND_UP")
            RoundUp,
            @SerialName("ROUND_DOWN")
            RoundDown,
            @SerialName("ROUND_DEFAULT")
            RoundDefault
        }
    }
}
