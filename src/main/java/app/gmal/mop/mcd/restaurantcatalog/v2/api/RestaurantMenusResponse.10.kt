package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse {
    @Serializable
    class ChannelMenus {
        @Serializable
        data class CustomAmountLimits(
            val min: String?,
            val max: String?,
        )
        /**
         * options is non-null, so a JSON null there fails decoding; custom and info accept null.
         */
        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String?,
            val info: String?,
        ) {
            @Serializable
            data class Options(
                val title: String?,
                val names: List<String>?,
            )
        }}
}
