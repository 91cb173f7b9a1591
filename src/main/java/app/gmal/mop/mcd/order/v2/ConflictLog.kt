/*
 * Supplies a log message for a 409 create-order result, built only when invoked, using the
 * conflict's title.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Conflict
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

internal class ConflictLog(
    private val result: Result<CreateOrderResponse, ErrorResponse>
) : () -> String {

    override fun invoke(): String = "409 response with message: " + (result as Conflict).data.title
}
