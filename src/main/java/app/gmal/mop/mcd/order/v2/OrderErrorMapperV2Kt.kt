/*
 * Turns a version 2 error response into an OrderApiError for order creation, falling back to
 * UnknownError when no mapping matches.
 */
@file:JvmName("OrderErrorMapperV2Kt")

package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.ErrorMappingOverride
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

/**
 * Lookup scans entries in insertion order, so a code listed under two errors resolves to the
 * earlier one.
 */
internal val CreateOrderErrorMappings = mapOf(
    OrderApiError.StoreClosed to ApiResponseErrorCode.storeClosed,
    OrderApiError.GenericPaymentError to ApiResponseErrorCode.genericPaymentError,
    OrderApiError.CardExpired to ApiResponseErrorCode.cardExpired,
    OrderApiError.InvalidCardDetails to ApiResponseErrorCode.invalidCardDetails,
    OrderApiError.PaymentRefused to ApiResponseErrorCode.paymentRefused,
    OrderApiError.InvalidCvv to ApiResponseErrorCode.invalidCvv,
    OrderApiError.InsufficientFunds to ApiResponseErrorCode.insufficientFunds,
    OrderApiError.NotSupportedPaymentMethod to ApiResponseErrorCode.notSupportedPaymentMethod,
    OrderApiError.UserCanceledPayment to ApiResponseErrorCode.userCanceledPayment,
)

/**
 * An override that matches the code is used even when its target is missing from this table, which
 * gives UnknownError.
 */
internal fun ErrorResponse.asCreateOrderError(overrides: List<ErrorMappingOverride> = emptyList()) = OrderErrorMapperV2<OrderApiError>(
    CreateOrderErrorMappings, errorMappingOverrides = overrides
).findMatchingOrderApiError(this) ?: OrderApiError.UnknownError
