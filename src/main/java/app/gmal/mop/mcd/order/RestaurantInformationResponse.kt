/*
 * Decodes, with kotlinx.serialization, a response made of a status block and a nested restaurant
 * whose integer store status comes from the StoreStatus key.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantInformationResponse(
    val status: Status,
    val response: Response
) {
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String? = null
    )

    @Serializable
    data class Response(
        val restaurant: Restaurant
    ) {
        @Serializable
        data class Restaurant(
            @SerialName("StoreStatus") val storeStatus: Int
        )
    }
}
