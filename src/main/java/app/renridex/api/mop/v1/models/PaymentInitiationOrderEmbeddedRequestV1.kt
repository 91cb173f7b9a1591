/*
 * Serializable request body that pairs an embedded cart with an order source string.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderEmbeddedRequestV1(
    val cart: PaymentInitiationOrderEmbeddedCartV1,
    val orderSrc: String,
)
