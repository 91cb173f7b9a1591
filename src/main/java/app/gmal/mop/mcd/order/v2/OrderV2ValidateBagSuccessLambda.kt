/*
 * Builds a validated-cart message from a Success result when invoked. The data is appended as
 * text, and any non-Success Result makes the cast throw.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import kotlin.jvm.internal.Lambda

class OrderV2ValidateBagSuccessLambda(
    private val result: Result<ValidateCartResponse, ErrorResponse>
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Validated cart with result " + (result as Success<*, *>).data
    }
}
