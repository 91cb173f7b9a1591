/*
 * Builds an invalid-cart message from a BadRequest result when invoked. Any other Result makes the
 * cast throw, and the data is appended as text.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.BadRequest
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import kotlin.jvm.internal.Lambda

class OrderV2ValidateBagInvalidLambda(
    private val result: Result<ValidateCartResponse, ErrorResponse>
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Invalid cart with result " + (result as BadRequest<*, *>).data
    }
}
