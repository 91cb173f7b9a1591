/*
 * Handles a failed order-creation response and never returns normally, as the Nothing return type
 * shows. It logs the failed result at debug level. It then builds exception metadata from the
 * order's latest check-in code and the error code, message and body, and throws GmalMopException
 * with UnknownError as the reason and a null cause.
 */
package com

import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.createExceptionMetadataV2
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.latestOrderCheckInCode

import com.ralnotra.core.errors.GmalMopException

import io.github.aakira.napier.Napier
import io.ktor.http.HttpStatusCode

class OrderCreationErrorHandler(
    private val order: OrderImplementation,
    private val result: Result<*, *>,
) : Function4<HttpStatusCode, ErrorResponse?, String?, String?, Nothing> {

    override operator fun invoke(
        statusCode: HttpStatusCode,
        errorBody: ErrorResponse?,
        errorCode: String?,
        errorMessage: String?
    ): Nothing {
        Napier.d { "Failed to create order due to error: ${result.toString()}" }

        val reason = OrderError.UnknownError
        val metaData = createExceptionMetadataV2(
            order.state.latestOrderCheckInCode,
            errorCode,
            errorMessage,
            errorBody,
        )
        throw GmalMopException(reason, "Failed to create order", null, metaData)
    }
}
