/*
 * Decoded reply to creating an order: the order, plus a customer id and web view URL that are null
 * when absent.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    val order: Order,
    @SerialName("associatedCustomerID") val associatedCustomerId: String? = null,
    @SerialName("webViewURL") val webViewUrl: String? = null,
)
