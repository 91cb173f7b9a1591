/*
 * Supplies a fallback create-order failure log message that embeds any result's string form, with
 * no cast needed.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

internal class UnknownResultLog(
    private val result: Result<CreateOrderResponse, ErrorResponse>
) : () -> String {

    override fun invoke(): String = "Create order failed with unknown result: $result"
}
