/*
 * Stores the error response, converted to a bag validation error, in OrderV1 state; the other
 * three arguments are ignored, and a null response throws.
 */
package app.gmal.mop.mcd.order

import com.qf3

internal class ValidateBagStateLambda(private val orderV1: OrderV1) : (qf3, OrderErrorResponse?, String?, String?) -> BagValidationResult by { _, cartValidationResponse, _, _ ->
    orderV1.state.put(
        OrderAttributes.bagValidationResult,
        BagValidationResult(checkNotNull(cartValidationResponse).asBagValidationError())
    )
}
