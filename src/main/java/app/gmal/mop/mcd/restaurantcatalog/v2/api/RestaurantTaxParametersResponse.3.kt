package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so each key must be present in the JSON; the nullable ones
 * accept an explicit null, but an absent key fails decoding.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val isTaxIncluded: Boolean,
    val isSubtotalTaxable: Boolean,
    val isDeliveryIncluded: Boolean,
    val countries: List<CountryTaxParameter>,
    val cartTotalEftAmount: String,
    val cartSubtotalEftAmount: String,
    val taxPrecisionGroups: List<TaxPrecisionGroup>,
    val numberOfRetries: String?,
    val mpg5Configuration: MPG5Configuration?,
    val accountingConfiguration: AccountingConfiguration?,
    val promotionConfigurationType: PromotionConfigurationType?,
    val isOnTheFlyPaymentAuthorizationAllowed: Boolean,
    val isMFCAsync: Boolean,
    val isMFCAuthorizationRequired: Boolean,
) {
    @Serializable
    data class MPG5Configuration(
        val enabled: Boolean,
        val defineMPG5ReferenceValue: DefineMPG5ReferenceValueTypes,
        val precision: Int,
        val rounding: RoundingTypes
    ) {
        @Serializable
        enum class DefineMPG5ReferenceValueTypes {
            @SerialName("OTHERS")
            Others,

            @SerialName("RETAIL")
            Retail,

            @SerialName("CUSTOM")
            Custom
        }

        /**
         * Same wire-name rule as the reference value types.
         */
        @Serializable
        enum class RoundingTypes {
            @SerialName("ROUND_UNDEFINED")
            RoundUndefined,

            @SerialName("ROUND_OFF")
            RoundOff,

            @SerialName("ROUND_UP")
            RoundUp,

            @SerialName("ROUND_DOWN")
            RoundDown,

            @SerialName("ROUND_HALF_UP")
            RoundHalfUp,

            @SerialName("ROUND_HALF_DOWN")
            RoundHalfDown,

            @SerialName("ROUND_HALF_EVEN")
            RoundHalfEven,

            @SerialName("ROUND_CEILING")
            RoundCeiling,

            @SerialName("ROUND_FLOOR")
            RoundFloor
        }
    }

    @Serializable
    data class AccountingConfiguration(
        val vmTaxBreakDown: Boolean,
        val orderTaxFilterRule: String?
    )

    /**
     * Same wire-name rule: only "PROMO" and "ORIGINAL" decode.
     */
    @Serializable
    enum class PromotionConfigurationType {
        @SerialName("PROMO")
        Promo,

        @SerialName("ORIGINAL")
        Original
    }
}
