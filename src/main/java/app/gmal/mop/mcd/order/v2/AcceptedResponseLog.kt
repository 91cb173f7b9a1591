/*
 * Supplies a log message for a 202 create-order result, built only when the supplier is invoked.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Accepted
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

internal class AcceptedResponseLog(
    private val result: Result<CreateOrderResponse, ErrorResponse>
) : () -> String {

    /**
     * The cast to Accepted means any other result kind throws when invoked.
     */
    override fun invoke(): String = "202 response with message: " + (result as Accepted).data
}
