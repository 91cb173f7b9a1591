package app.renridex.api.mop.v1

import app.mcdonalds.renridex.api.PathParameter

/**
 * Path parameters of the order summary endpoint.
 *
 * @property paramName The name of the path parameter.
 */
sealed class OrderSummaryPathParamsV1(private val paramName: String) : PathParameter(paramName) {

    /**
     * Returns the constructor argument, so OrderId reports the name "orderId".
     */
    override val name: String
        get() = paramName

    /**
     * Represents the order ID path parameter.
     */
    object OrderId : OrderSummaryPathParamsV1("orderId")
}
