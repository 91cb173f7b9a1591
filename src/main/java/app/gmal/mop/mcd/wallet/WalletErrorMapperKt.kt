/*
 * Converts an add-payment-method error response to a WalletApiError, first by API code mappings,
 * then by status type.
 */
package app.gmal.mop.mcd.wallet

private val AddPaymentMethodErrorMappings = mapOf(
    WalletApiError.CardLimitReached to ApiResponseErrorCodes.cardLimitReached,
    WalletApiError.InvalidCvv to ApiResponseErrorCodes.invalidCvv
)

internal fun WalletErrorResponse.asAddPaymentMethodError(): WalletApiError {
    val matchingError =
        WalletErrorMapper(AddPaymentMethodErrorMappings).findMatchingOrderApiError(this)
    if (matchingError == null) {
        // No code matched: PaymentException gives CardDetailsError, PaymentInvalidCVV gives
        // InvalidCvv, any other type gives UnknownError.
        return if (status.type == "PaymentException") {
            WalletApiError.CardDetailsError
        } else if (status.type == "PaymentInvalidCVV") {
            WalletApiError.InvalidCvv
        } else {
            WalletApiError.UnknownError
        }
    } else {
        return matchingError
    }
}
