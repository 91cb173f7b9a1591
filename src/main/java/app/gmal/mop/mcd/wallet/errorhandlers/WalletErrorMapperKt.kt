@file:JvmName("WalletErrorMapperKt")

package app.gmal.mop.mcd.wallet.errorhandlers

import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.WalletApiErrorCodes

/**
 * UnknownError has no entry because it is the no-match result. Entry order settles a code listed
 * under several errors.
 */
private val apiErrorMappings = mapOf(
    WalletApiError.CardLimitReached to WalletApiErrorCodes.CARD_LIMIT_REACHED,
    WalletApiError.InvalidCvv to WalletApiErrorCodes.INVALID_CVV,
    WalletApiError.CardDetailsError to WalletApiErrorCodes.CARD_DETAILS_ERROR,
    WalletApiError.InsufficientFunds to WalletApiErrorCodes.INSUFFICIENT_FUNDS,
    WalletApiError.PaymentRefused to WalletApiErrorCodes.PAYMENT_REFUSED,
    WalletApiError.NotSupportedPaymentMethod to WalletApiErrorCodes.NOT_SUPPORTED_PAYMENT_METHOD,
    WalletApiError.UserCanceled to WalletApiErrorCodes.USER_CANCELED,
    WalletApiError.GenericWalletError to WalletApiErrorCodes.GENERIC_WALLET_ERROR,
    WalletApiError.CardExpired to WalletApiErrorCodes.CARD_EXPIRED
)

/**
 * Returns UnknownError when no code matches or the response has no errors.
 */
fun WalletErrorResponse.asAddPaymentMethodError(): WalletApiError =
    WalletErrorMapper(
        apiErrorMappings
    ).findMatchingOrderApiError(this) ?: WalletApiError.UnknownError
