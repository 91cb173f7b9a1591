package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class RestaurantTaxParametersResponse (
    public val localizations: Localizations,
    public val promotionConfigurationType: PromotionConfigurationType,
    public val bagFeeConfiguration: BagFeeConfiguration
) {
    /**
     * The empty companion gives callers a receiver for companion extension functions.
     */
    public companion object

    @Serializable
    public data class MPG5Configuration(
        public val enabled: Boolean,
        public val defineMPG5ReferenceValue: DefineMPG5ReferenceValueTypes,
        public val precision: Int,
        public val rounding: RoundingTypes
    ) {
        public companion object

        @Serializable
        public enum class DefineMPG5ReferenceValueTypes {
            @SerialName("OTHERS")
            Others,

            @SerialName("RETAIL")
            Retail,

            @SerialName("CUSTOM")
            Custom
        }

        @Serializable
        public enum class RoundingTypes {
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
}
