/*
 * Serializable cart that wraps a required list of embedded cart items.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderEmbeddedCartV1(
    val items: List<PaymentInitiationOrderEmbeddedCartItemV1>
)
