package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantMenusResponse(
    @SerialName("CHANNEL_MENUS")
    val channelMenus: ChannelMenus
) {

    @Serializable
    data class ChannelMenus(
        @SerialName("7")
        val seven: Channel? = null,
    ) {

        @Serializable
        data class Channel(
            @SerialName("product_lookup")
            val productLookup: List<ProductLookup>
        ) {

            @Serializable
            data class ProductLookup(
                @SerialName("ID")
                val id: Long,
                val base: List<Int>,
                @SerialName("customizations")
                val customizationsOrNull: List<Customization>? = null,
                @SerialName("choices")
                val choicesOrNull: List<ProductChoice>? = null,
            ) {

                @Serializable
                data class Customization(
                    @SerialName("ID")
                    val id: Long,
                    val type: Type = Type.Quantity,
                    val default: Int = 0,
                    val options: List<List<Int>?>,
                ) {

                    @Serializable
                    enum class Type {

                        @SerialName("QUANTITY")
                        Quantity,

                        @SerialName("TOGGLE")
                        Toggle,

                        @SerialName("NLRE")
                        Nlre,

                        @SerialName("NLE")
                        Nle,
                    }
                }

                @Serializable
                data class ProductChoice(
                    @SerialName("ID")
                    val id: Long? = null,
                    val adjust: List<String>,
                    val defaults: List<Long?> = emptyList(),
                ) {

                    @Serializable
                    enum class ProductChoiceEnum {
                        @SerialName("ANY")
                        Any,

                        @SerialName("SAME")
                        Same,

                        @SerialName("UNIQUE")
                        Unique,
                    }
                }
            }
        }
    }
}
