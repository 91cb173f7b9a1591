/*
 * Serializable result carrying an order, a ThreeDs2 block or a web view URL, each null when the
 * JSON omits it.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.order.CreateOrderResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class SubmitAdyenActionResultResponse(
    val order: Order? = null,
    val threeDs2: CreateOrderResponse.Response.ThreeDs2? = null,
    val webViewURL: String? = null,
)
