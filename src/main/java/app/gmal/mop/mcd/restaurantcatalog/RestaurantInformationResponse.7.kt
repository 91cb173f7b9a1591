package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantInformationResponse(
    val status: Status,
) {
    /**
     * Has no properties, so any keys inside status fail decoding unless Json ignores unknown keys.
     */
    @Serializable
    class Status


    @Serializable
    class Response {
        @Serializable
        class Restaurant {
            @Serializable
            data class DepositType(
                @SerialName("DepositCode") val depositCode: String,
                @SerialName("Status") val status: String,
                @SerialName("Description") val description: String,
                @SerialName("Pricing") val pricing: List<Pricing>,
            ) {
                @Serializable
                data class Pricing(
                    @SerialName("PriceCode") val priceCode: Int,
                    @SerialName("Type") val type: String,
                    @SerialName("Value") val value: Double,
                )
            }

            @Serializable
            data class LoyaltyInformation(
                val isEnabled: Boolean
            )
        }

    }
}
