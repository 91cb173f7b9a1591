/*
 * Serializable payment-action reply whose three fields all default to null, so keys missing from
 * the input still decode.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class SubmitPaymentActionResultResponse(
    val order: Order? = null,
    val webViewURL: String? = null,
    val threeDs2: Order.ThreeDs2? = null
)
