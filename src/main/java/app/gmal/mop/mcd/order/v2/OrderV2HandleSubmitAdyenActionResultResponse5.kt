/*
 * Turns a failed submission of an Adyen action result into a thrown exception, so invoke never
 * returns normally. It first clears the pending Adyen action on orderV2 when the captured result
 * is a BadRequest. It then maps the error body through orderV2's error mapping overrides. A mapped
 * error becomes a GmalMopOrderApiException whose metadata gains recoverable and errorAnalyticsName
 * entries. Otherwise it becomes a GmalMopException with GenericPaymentError.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.order.BadRequest
import app.gmal.mop.mcd.order.GmalMopOrderApiException
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.createExceptionMetadataV2
import app.gmal.mop.mcd.order.getLatestOrderCheckInCode
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.SubmitAdyenActionResultResponse

internal class OrderV2HandleSubmitAdyenActionResultResponse5(
    private val result: Result<SubmitAdyenActionResultResponse, @JvmSuppressWildcards ErrorResponse>,
    private val orderV2: OrderV2,
) : Function4<@JvmSuppressWildcards Any, ErrorResponse?, String?, String?, Nothing> {
    override operator fun invoke(
        body: Any,
        errorBody: ErrorResponse?,
        code: String?,
        correlationId: String?,
    ): Nothing {
        // The clear runs before the exception is built, so it happens even though invoke always
        // ends by throwing.
        if (result is BadRequest) {
            orderV2.clearAdyenAction()
        }

        // The generic fallback applies when errorBody is null or when asCreateOrderError yields
        // null for it.
        val exception = errorBody
            ?.asCreateOrderError(orderV2.orderErrorMappingOverrides)
            ?.let { orderApiError ->
                val ase = GmalMopOrderApiException(
                    orderApiError,
                    "Could not patch order payment",
                    null,
                    createExceptionMetadataV2(orderV2.state.getLatestOrderCheckInCode(), code, correlationId, errorBody) +
                        mapOf(
                            "recoverable" to orderApiError.recoverable,
                            "errorAnalyticsName" to orderApiError.name,
                        ),
                )
                ase
            }
            ?: GmalMopException(
                OrderApiError.GenericPaymentError,
                "Could not patch order payment",
                null,
                createExceptionMetadataV2(orderV2.state.getLatestOrderCheckInCode(), code, correlationId, errorBody),
            )
        throw exception
    }
}
