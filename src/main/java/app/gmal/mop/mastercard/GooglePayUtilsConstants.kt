/*
 * Constant strings and numbers naming a card payment type, the mpgs gateway, Google Pay API
 * version 2.0 and a final price status.
 */
package app.gmal.mop.mastercard

internal object GooglePayUtilsConstants {
    const val PAYMENT_TYPE = "CARD"
    const val TOKENIZATION_SPECIFICATION_TYPE = "PAYMENT_GATEWAY"
    const val GATEWAY_NAME = "mpgs"
    const val GOOGLE_PAY_API_VERSION = 2
    const val GOOGLE_PAY_API_VERSION_MINOR = 0
    const val TOTAL_PRICE_STATUS = "FINAL"
}
