/*
 * Wraps an error message as a GmalMopError with fixed code 36 and domain "Order", using the
 * message as its description.
 */
package app.gmal.mop.mcd.order

import com.ralnotra.core.errors.GmalMopError

data class PaymentSdkError(
    val errorMessage: String
) : GmalMopError {
    override val code: Int
        get() = 36
    override val description: String = errorMessage
    override val domain: String
        get() = "Order"
}
