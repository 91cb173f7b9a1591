/*
 * Plain, non-serializable pair of a payment data string and its network name.
 */
package app.gmal.mop.mcd.order

data class ApplePaymentToken(
    val paymentData: String,
    val network: String,
)
