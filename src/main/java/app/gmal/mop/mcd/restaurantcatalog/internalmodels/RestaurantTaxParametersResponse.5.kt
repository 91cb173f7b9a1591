package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantTaxParametersResponse(
    val version: Int,
    val localizations: Localizations,
    val useDiscountConfiguration: UseDiscountConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration
){
    @Serializable
    class Deposits(
        val pricing: Map<PricingTypes, Any?>
    ) {
        /**
         * Pricing map keys must match these uppercase names exactly.
         */
        @Serializable
        enum class PricingTypes {
            @SerialName("EATIN")
            Eatin,

            @SerialName("TAKEOUT")
            Takeout,

            @SerialName("OTHER")
            Other,
        }
    }

    @Serializable
    data class Localizations(
        @SerialName("countryID")
        val countryId: String?,
        val currencyDecimal: Int,
        val minCirculatingAmount: Double,
        val minLegalAmount: Double,
        val defaultRoundingRule: RoundingRuleType,
        val orderTotalRoundingRule: RoundingRuleType,
        val discountRoundingRule: RoundingRuleType,
    ) {
        @Serializable
        enum class RoundingRuleType {
            @SerialName("FALSE") False,
            @SerialName("TRUE") True,
            @SerialName("ROUND_TO_NEAREST") RoundToNearest,
            @SerialName("ROUND_UP") RoundUp,
            @SerialName("ROUND_DOWN") RoundDown,
            @SerialName("ROUND_DEFAULT") RoundDefault
        }
    }

}
