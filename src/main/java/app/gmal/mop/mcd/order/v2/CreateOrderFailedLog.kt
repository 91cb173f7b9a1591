/*
 * Supplies a create-order failure log message that embeds the error response's string form.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.ErrorResponse

internal class CreateOrderFailedLog(
    private val data: ErrorResponse
) : () -> String {

    override fun invoke(): String = "Create order failed with result $data"

}
