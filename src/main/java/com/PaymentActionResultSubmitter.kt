/*
 * Submits an Adyen payment action result for an order through the v2 order API with the stored
 * token. It then passes the API's response to handlePaymentActionResult and returns that outcome.
 */
package com

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.createExceptionMetadata
import com.ralnotra.core.errors.GmalMopException

class PaymentActionResultSubmitter(
    private val orderId: String,
    private val context: String,
    private val source: String,
    private val orderImplementation: OrderImplementation,
    private val token: String
) {
    suspend operator fun invoke(actionResult: PaymentActionResultRequest?): Any? {
        // A null result fails before any request, with a GmalMopException of
        // MissingAdyenActionResultData and metadata built from orderId, context and source.
        if (actionResult == null)
            throw GmalMopException(
                OrderError.MissingAdyenActionResultData,
                "Missing result data in adyen result",
                null,
                createExceptionMetadata(orderId, context, source)
            )
        val result = orderImplementation.orderApi.v2.submitPaymentActionResult(
            token, orderId, actionResult
        )

        return orderImplementation.handlePaymentActionResult(result)
    }
}
