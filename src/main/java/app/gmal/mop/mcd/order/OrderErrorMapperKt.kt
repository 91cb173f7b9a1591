/*
 * Maps a create-order error response to an OrderApiError through OrderErrorMapper. A code matched
 * neither by an override nor by any code list falls back to UnknownError.
 */
@file:JvmName("OrderErrorMapperKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

/**
 * UserCanceledPayment and UserPaymentTimeout share paymentCanceledCodes. The mapper takes the
 * first entry whose list contains the code, and mapOf keeps insertion order, so a cancel code
 * resolves to UserCanceledPayment.
 */
val createOrderErrorMappings: Map<OrderApiError, List<String>> =
    mapOf(
        OrderApiError.StoreClosed to OrderCodes.storeClosedCodes,
        OrderApiError.GenericPaymentError to OrderCodes.genericPaymentErrorCodes,
        OrderApiError.CardExpired to OrderCodes.cardExpiredCodes,
        OrderApiError.InvalidCardDetails to OrderCodes.invalidCardDetailsCodes,
        OrderApiError.PaymentRefused to OrderCodes.paymentRefusedCodes,
        OrderApiError.InvalidCvv to OrderCodes.invalidCvvCodes,
        OrderApiError.InsufficientFunds to OrderCodes.insufficientFundsCodes,
        OrderApiError.NotSupportedPaymentMethod to OrderCodes.notSupportedPaymentMethodCodes,
        OrderApiError.UserCanceledPayment to OrderCodes.paymentCanceledCodes,
        OrderApiError.UserPaymentTimeout to OrderCodes.paymentCanceledCodes,
    )

fun ErrorResponse.asCreateOrderError(overrides: List<ErrorMappingOverride> = emptyList()): OrderApiError =
    OrderErrorMapper(createOrderErrorMappings, overrides).findMatchingOrderApiError(this)
        ?: OrderApiError.UnknownError
