/*
 * Sealed path parameters for updating an order's state; OrderId passes the literal name "orderId".
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class UpdateOrderStatePathParamsV1(override val name: String) : PathParameter(name) {
    object OrderId : UpdateOrderStatePathParamsV1("orderId")
}
