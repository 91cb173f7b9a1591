/*
 * Handles a failed delivery-option fetch. Given the HTTP status, an optional error body and trace
 * and span ids, it first records the delivery as unavailable in the DeliveryImplementation's state
 * and then throws. Every path ends in a throw, so invoke never returns normally.
 */
package com

import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryApiError
import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryError
import app.gmal.mop.mcd.delivery.errorhandlers.asDeliveryApiException
import app.gmal.mop.mcd.delivery.errorhandlers.asDeliveryOptionError
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.createExceptionMetadataV2
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import com.ralnotra.core.errors.GmalMopException
import io.github.aakira.napier.Napier
import io.ktor.http.HttpStatusCode

/**
 * Error handler for delivery option fetch errors in DeliveryImplementation.
 * Marks delivery as unavailable and throws the matching delivery API exception.
 */
class DeliveryFetchErrorHandler(
    val deliveryImplementation: DeliveryImplementation
) : Function4<HttpStatusCode, ErrorResponse?, String?, String?, Unit> {

    override fun invoke(statusCode: HttpStatusCode, errorResponse: ErrorResponse?, traceId: String?, spanId: String?) {
        Napier.d { "Failed to fetch delivery option" }
        
        // A null body, or a body that maps to no option error, falls back to
        // DeliveryApiError.UnknownError, so the stored status always carries an error.
        val deliveryOptionError = errorResponse?.asDeliveryOptionError()
            ?: DeliveryApiError.UnknownError
            
        // State is written before throwing, so anything reading deliveryStatus sees Unavailable
        // even though the caller only receives the exception.
        deliveryImplementation.state[DeliveryAttribute.deliveryStatus] = 
            DeliveryStatus.Unavailable(deliveryOptionError)
            
        if (errorResponse != null) {
            val apiError = errorResponse.asDeliveryOptionError()
            if (apiError != null) {
                // The specific exception is thrown only when the body maps to an option error and
                // that error yields an exception. Its message joins the body's type and code.
                val apiException = apiError.asDeliveryApiException(
                    message = "${errorResponse.type}: ${errorResponse.code}",
                    metadata = createExceptionMetadataV2(null, traceId, spanId, errorResponse)
                )
                if (apiException != null) {
                    throw apiException
                }
            }
        }
        
        // Fallback for a null body or any failed mapping. The metadata still carries the trace and
        // span ids and the body, which may be null.
        throw GmalMopException(
            DeliveryError.UnknownError,
            "Failed to fetch delivery option",
            null,
            createExceptionMetadataV2(null, traceId, spanId, errorResponse)
        )
    }
}
