/*
 * Builds order API exceptions and the metadata maps attached to them. asOrderApiException wraps an
 * OrderApiError in a GmalMopOrderApiException and adds the error's recoverable flag and analytics
 * name to the caller's metadata. The two metadata builders collect an optional check-in code,
 * correlation id, date and API error code. One takes the older OrderErrorResponse model and the
 * other takes ErrorResponse. The constants are the names of the payment SDKs.
 */
@file:JvmName("OrderErrorKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrderErrorResponse

const val RALVOLIX_SDK = "RalvoLixSDK"

const val MASTERCARD_SDK = "MastercardSDK"

const val CYBERSOURCE_SDK = "CybersourceSDK"

const val KCP_SDK = "KCPSDK"

const val MIDTRANS_SDK = "MidtransSDK"

const val ADYEN_SDK = "AdyenSDK"

fun OrderApiError.asOrderApiException(
    message: String? = null,
    cause: Throwable? = null,
    metadata: Map<String, Any> = emptyMap(),
): GmalMopOrderApiException {
    // When no message is given, the cause's message is used. Map plus lets right-hand entries win,
    // so caller-supplied RECOVERABLE or ERROR_ANALYTICS_NAME values are replaced by this error's
    // own.
    return GmalMopOrderApiException(
        this,
        message ?: cause?.message,
        cause,
        metadata +
                mapOf(
                    OrderExceptionMetadataKey.RECOVERABLE to recoverable,
                    OrderExceptionMetadataKey.ERROR_ANALYTICS_NAME to name,
                ),
    )
}

@Suppress("LongParameterList")
fun createExceptionMetadata(
    checkInCode: String? = null,
    correlationId: String? = null,
    date: String? = null,
    orderErrorResponse: OrderErrorResponse? = null,
): Map<String, Any> =
    buildMap {
        // Each null argument leaves its key out entirely, so calling with all defaults gives an
        // empty map.
        if (checkInCode != null) {
            this[OrderExceptionMetadataKey.CHECK_IN_CODE] = checkInCode
        }
        if (correlationId != null) {
            this[OrderExceptionMetadataKey.CORRELATION_ID] = correlationId
        }
        if (date != null) {
            this[OrderExceptionMetadataKey.DATE] = date
        }
        // Only the first entry of status.errors contributes, and its code is stored as a string
        // via toString().
        orderErrorResponse?.status?.errors?.firstOrNull()?.code?.let {
            this[OrderExceptionMetadataKey.API_ERROR_CODE] = it.toString()
        }
    }

@Suppress("LongParameterList")
fun createExceptionMetadataV2(
    checkInCode: String? = null,
    correlationId: String? = null,
    date: String? = null,
    orderErrorResponse: ErrorResponse? = null,
): Map<String, Any> =
    buildMap {
        if (checkInCode != null) {
            this[OrderExceptionMetadataKey.CHECK_IN_CODE] = checkInCode
        }
        if (correlationId != null) {
            this[OrderExceptionMetadataKey.CORRELATION_ID] = correlationId
        }
        if (date != null) {
            this[OrderExceptionMetadataKey.DATE] = date
        }
        // The code is taken from the top-level response and stored as it is, with no toString()
        // conversion.
        orderErrorResponse?.code?.let {
            this[OrderExceptionMetadataKey.API_ERROR_CODE] = it
        }
    }
