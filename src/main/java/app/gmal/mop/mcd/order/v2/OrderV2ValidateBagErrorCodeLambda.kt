/*
 * On invocation, produces a message naming the error code of a cart validation that was rejected.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.BadRequest
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import kotlin.jvm.internal.Lambda

class OrderV2ValidateBagErrorCodeLambda(
    private val result: Result<ValidateCartResponse, ErrorResponse>
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Requires the result to be a BadRequest whose data is an ErrorResponse. Otherwise one of
        // the two casts throws when invoked.
        return "Failed to handle validation error with code " + ((result as BadRequest<*, *>).data as ErrorResponse).code
    }
}
