/*
 * Builds the cart validation message lazily, and expects a Success result.
 */
package app.gmal.mop.mcd.order

internal class ValidateBagLog(
    private val result: Result<CartValidationResponse, OrderErrorResponse>
) : () -> String by {
    "Validated cart with result ${(result as Success).data}"
}
