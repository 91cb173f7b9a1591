/*
 * Supplies a log message for a gateway-timeout create-order result, built only when invoked.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.GatewayTimeout
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

internal class GatewayTimeoutLog(
    private val result: Result<CreateOrderResponse, ErrorResponse>
) : () -> String {

    /**
     * The cast to GatewayTimeout means any other result kind throws.
     */
    override fun invoke(): String = "Create order failed with result " + (result as GatewayTimeout).data
}
