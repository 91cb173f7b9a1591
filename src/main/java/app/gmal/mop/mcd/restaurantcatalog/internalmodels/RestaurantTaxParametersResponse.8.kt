package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RestaurantTaxParametersResponse(
    val version: Int,
    val mpg5Configuration: MPG5Configuration,
    val bagFeeConfiguration: BagFeeConfiguration,
) {

    @Serializable
    data class SpecialDiscountsConfiguration(
        val pwdSequence: SequenceTypes,
        val scdSequence: SequenceTypes,
    ) {
        @Serializable
        enum class SequenceTypes {
            /**
             * There is no SerialName here, so the JSON values must match "T" and "D" exactly.
             */
            T,
            D,
        }
    }

    @Serializable
    data class SpecialTaxRateConfiguration(
        val specialTaxRateTaxId: Int?,
    )

    @Serializable
    enum class PromotionConfigurationType {
        /**
         * The JSON carries "PROMO" and "ORIGINAL", so the constant names can change but the
         * SerialName strings cannot.
         */
        @SerialName("PROMO")
        Promo,
        @SerialName("ORIGINAL")
        Original,
    }
}
