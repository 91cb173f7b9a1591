package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    val configuration: Configuration,
    val settings: Settings,
) {

    @Serializable
    data class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
    ) {


        /**
         * Either bound may be missing from the input and then decodes as null.
         */
        @Serializable
        data class CustomAmountLimits(
            val min: String? = null,
            val max: String? = null,
        )

        /**
         * Both bounds are required, so input lacking either fails to decode.
         */
        @Serializable
        data class CustomRange(
            val min: String,
            val max: String,
        )
    }

}
