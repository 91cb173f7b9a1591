/*
 * Sealed set of payment-initiation path parameters; its only member, OrderId, passes the name
 * "orderId" to PathParameter.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class PaymentInitiationPathParamsV1(override val name: String) : PathParameter(name) {
    object OrderId : PaymentInitiationPathParamsV1(name = "orderId")
}
