package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a payload missing any of these keys fails to decode.
 */
@Serializable
internal data class RestaurantTaxParametersResponse(
    val version: Int,
    val localizations: Localizations,
    val mpg5Configuration: MPG5Configuration,
    val promotionConfigurationType: PromotionConfigurationType,
    val bagFeeConfiguration: BagFeeConfiguration
) {
    /**
     * The JSON keys spell "ID" in capitals, so these SerialName values must keep that spelling.
     * The Kotlin property names can change freely.
     */
    @Serializable
    internal data class BagFeeConfiguration(
        @SerialName("bagDummyProductID")
        val bagDummyProductId: Int,
        @SerialName("bagProductID")
        val bagProductId: Int,
        @SerialName("noBagProductID")
        val noBagProductId: Int,
        @SerialName("channelDefaultBagQuantityLookup")
        val channelDefaultBagQuantityLookup: Map<String, Int>
    )

    @Serializable
    internal data class Deposits(
        @SerialName("pricing")
        val pricing: Map<PricingTypes, Pricing>,
        @SerialName("description")
        val description: String?
    )
}
