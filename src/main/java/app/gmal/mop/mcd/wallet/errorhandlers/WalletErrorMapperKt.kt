/*
 * Maps a wallet error response to the WalletApiError used when adding a payment method, using a
 * WalletErrorMapper over a fixed table of backend code lists.
 */
@file:JvmName("WalletErrorMapperKt")

package app.gmal.mop.mcd.wallet.errorhandlers

import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import app.gmal.mop.mcd.order.ApiResponseErrorCode
import app.gmal.mop.mcd.wallet.ApiResponseErrorCodes

private val apiErrorMappings = mapOf(
    WalletApiError.CardLimitReached to ApiResponseErrorCodes.cardLimitReached,
    WalletApiError.InvalidCvv to ApiResponseErrorCodes.invalidCvv,
    WalletApiError.CardDetailsError to ApiResponseErrorCode.invalidCardDetails,
    WalletApiError.InsufficientFunds to ApiResponseErrorCode.insufficientFunds,
    WalletApiError.PaymentRefused to ApiResponseErrorCode.paymentRefused,
    WalletApiError.NotSupportedPaymentMethod to ApiResponseErrorCode.notSupportedPaymentMethod,
    WalletApiError.UserCanceled to ApiResponseErrorCode.userCanceledPayment,
    WalletApiError.GenericWalletError to ApiResponseErrorCode.genericPaymentError,
    WalletApiError.CardExpired to ApiResponseErrorCode.cardExpired
)

/**
 * Response errors are tried in order, and for each one the first table entry, in mapOf insertion
 * order, whose list holds its code wins. Null or empty errors, or no match, give UnknownError.
 */
fun WalletErrorResponse.asAddPaymentMethodError(): WalletApiError =
    WalletErrorMapper(
        apiErrorMappings
    ).findMatchingOrderApiError(this) ?: WalletApiError.UnknownError
