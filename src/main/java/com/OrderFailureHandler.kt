/*
 * Sends four unrelated callbacks through one Function4 and uses target as the captured receiver.
 * The three order branches read an HTTP status, an optional error response and two optional detail
 * strings. They build exception metadata from the latest check-in code in the implementation's
 * state, and every one of them ends by throwing. The remaining branch unpacks composable
 * arguments, calls target inside trace events and returns Unit.
 */
package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.gmal.mop.mcd.order.GmalMopOrderApiException
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.asCreateOrderError
import app.gmal.mop.mcd.order.createExceptionMetadataV2
import app.gmal.mop.mcd.order.getLatestOrderCheckInCode
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import com.ralnotra.core.errors.GmalMopException
import io.github.aakira.napier.Napier
import io.ktor.http.HttpStatusCode

// kind 0: cancel delivery order failure, 1: patch order payment failure,
// 2: create order failure, otherwise: navigation destination content.
class OrderFailureHandler(
    val target: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The argument types depend on kind, so each branch casts p1 to p4 itself, and a wrong type
     * throws ClassCastException before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as HttpStatusCode
                val response = p2 as ErrorResponse?
                val firstDetail = p3 as String?
                val secondDetail = p4 as String?
                val implementation = target as OrderImplementation
                // The response is logged at debug level before any mapping, even when it is null.
                Napier.d(message = ErrorResponseLogMessage(response, 0))
                // A null response, or one that errorMapping cannot turn into an error, falls
                // through to the generic UnknownError exception below.
                if (response != null) {
                    val error = response.asCreateOrderError(implementation.errorMapping)
                    if (error != null) {
                        val message = StringConcat.join(response.type, ": ", response.code)
                        val metadata = createExceptionMetadataV2(
                            getLatestOrderCheckInCode(implementation.state),
                            firstDetail, secondDetail, response
                        )
                        // The added entries record whether the mapped error is recoverable and its
                        // analytics name; on a key clash they replace the base metadata, because
                        // map plus keeps the right-hand value.
                        throw GmalMopOrderApiException(
                            error, message, null,
                            metadata + mapOf(
                                "recoverable" to error.recoverable,
                                "errorAnalyticsName" to error.name
                            )
                        )
                    }
                }
                val error = OrderError.UnknownError
                val metadata = createExceptionMetadataV2(
                    getLatestOrderCheckInCode(implementation.state),
                    firstDetail, secondDetail, response
                )
                // This point is reached only for a missing or unmapped response, and that
                // response, possibly null, still goes into the metadata.
                throw GmalMopException(error, "Failed to cancel delivery order", null, metadata)
            }
            1 -> {
                p1 as HttpStatusCode
                val response = p2 as ErrorResponse?
                val firstDetail = p3 as String?
                val secondDetail = p4 as String?
                val implementation = target as OrderImplementation
                // Unlike kinds 0 and 2, this branch logs nothing and builds its exception first,
                // then throws it once at the end.
                val error = response?.asCreateOrderError(implementation.errorMapping)
                val exception = if (response != null && error != null) {
                    val metadata = createExceptionMetadataV2(
                        getLatestOrderCheckInCode(implementation.state),
                        firstDetail, secondDetail, response
                    )
                    GmalMopOrderApiException(
                        error, "Could not patch order payment", null,
                        metadata + mapOf(
                            "recoverable" to error.recoverable,
                            "errorAnalyticsName" to error.name
                        )
                    )
                } else {
                    // Without a mapped error, a failed payment patch reports a generic payment
                    // error instead of UnknownError.
                    val paymentError = OrderApiError.GenericPaymentError
                    val metadata = createExceptionMetadataV2(
                        getLatestOrderCheckInCode(implementation.state),
                        firstDetail, secondDetail, response
                    )
                    GmalMopException(paymentError, "Could not patch order payment", null, metadata)
                }
                throw exception
            }
            2 -> {
                p1 as HttpStatusCode
                val response = p2 as ErrorResponse?
                val firstDetail = p3 as String?
                val secondDetail = p4 as String?
                Napier.d(message = ErrorResponseLogMessage(response, 1))
                val implementation = target as OrderImplementation
                // The implementation is told about the failure before any mapping, so this call
                // happens whichever exception is thrown afterwards.
                implementation.onCreateOrderFailed()
                if (response != null) {
                    val error = response.asCreateOrderError(implementation.errorMapping)
                    if (error != null) {
                        val message = StringConcat.join(response.type, ": ", response.code)
                        val metadata = createExceptionMetadataV2(
                            getLatestOrderCheckInCode(implementation.state),
                            firstDetail, secondDetail, response
                        )
                        throw GmalMopOrderApiException(
                            error, message, null,
                            metadata + mapOf(
                                "recoverable" to error.recoverable,
                                "errorAnalyticsName" to error.name
                            )
                        )
                    }
                }
                // The fallback matches kind 0 except for the message text.
                val error = OrderError.UnknownError
                val metadata = createExceptionMetadataV2(
                    getLatestOrderCheckInCode(implementation.state),
                    firstDetail, secondDetail, response
                )
                throw GmalMopException(error, "Failed to create order", null, metadata)
            }
            else -> {
                // In the navigation branch, p1 is only checked for its type; the back stack entry
                // and the composer are passed on to target.
                p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // changed arrives boxed, so it is read through Number. The flags given to target
                // are changed shifted right three bits and masked with 0xe: for example, 0x70
                // becomes 0x0e and 0x08 becomes 0.
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1516831465, changed, -1,
                        "androidx.navigation.compose.composable.<anonymous> (NavGraphBuilder.kt:55)"
                    )
                }
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(entry, composer, changed shr 3 and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Unit is returned only here, because the order branches never finish normally.
                return Unit
            }
        }
    }
}
