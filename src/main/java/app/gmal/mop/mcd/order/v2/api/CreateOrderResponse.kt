/*
 * Holds a decoded create-order reply: the order, plus a customer ID and web view URL that stay
 * null when missing.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map the JSON keys "associatedCustomerID" and "webViewURL" onto these
 * camel-case properties.
 */
@Serializable
internal data class CreateOrderResponse(
    val order: Order,
    @SerialName("associatedCustomerID")
    val associatedCustomerId: String? = null,
    @SerialName("webViewURL")
    val webViewUrl: String? = null
)
