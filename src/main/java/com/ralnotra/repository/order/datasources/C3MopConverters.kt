/*
 * Converts Ktor responses from the order endpoints into C3ActiveOrder models, or throws when the
 * status marks a failure. The summary converter accepts only OK and maps the body field by field,
 * building each optional nested block only when the server sent it. The update converter picks its
 * result by status. OK reads the returned state, and NoContent rebuilds the order from the
 * caller's arguments. Conflict raises a cancel-specific exception, and any other status throws
 * KmmException carrying the decoded error body.
 */
package com.ralnotra.repository.order.datasources

import app.mcdonalds.renridex.api.C3ErrorResponse
import app.renridex.api.mop.v1.models.OrderSummaryResponseV1
import app.renridex.api.mop.v1.models.UpdateOrderStateResponseV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.order.models.C3ActiveOrder
import com.ralnotra.repository.order.models.C3CancelOrderNotAllowedException
import com.ralnotra.repository.order.models.C3ChannelData
import com.ralnotra.repository.order.models.C3DeliveryStatus
import com.ralnotra.repository.order.models.C3FulfillmentArea
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.order.models.C3PaymentContinuationData
import com.ralnotra.repository.order.models.C3PaymentData
import com.ralnotra.repository.order.models.C3PaymentResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
suspend fun HttpResponse.asC3OrderSummaryResponse(): C3ActiveOrder {
    // Any status other than OK, including other 2xx codes, is treated as an error, and its body is
    // decoded as C3ErrorResponse.
    val orderResponse = if (status == HttpStatusCode.OK) {
        body<OrderSummaryResponseV1>()
    } else {
        // The error body is decoded before throwing so its content ends up in the exception
        // message; if that decoding itself fails, the decoding error propagates instead.
        val errorResponse = body<C3ErrorResponse>()
        throw KmmException("Order summary call responded with: $errorResponse")
    }
    // lastUpdated records when this conversion ran. isRoa falls back to false when channelData is
    // absent.
    return C3ActiveOrder(
        orderId = orderResponse.orderId,
        state = C3OrderState.fromString(orderResponse.state),
        restaurantId = orderResponse.restaurantId,
        isRoa = orderResponse.channelData?.isRoa ?: false,
        channel = orderResponse.channelData?.name?.name,
        shortCode = orderResponse.shortCode,
        longCode = orderResponse.longCode,
        orbCode = orderResponse.restaurantORBCode,
        fulfillmentArea = orderResponse.fulfillmentArea?.let {
            C3FulfillmentArea(
                it.storeArea,
                it.locationIdentifier,
            )
        },
        channelData = orderResponse.channelData?.let {
            C3ChannelData(
                name = it.name?.name,
                isRoa = it.isRoa,
            )
        },
        deliveryStatus = orderResponse.deliveryStatus?.let {
            C3DeliveryStatus(
                state = it.state?.name,
                deliveryId = it.deliveryId,
                trackingUrl = it.trackingUrl,
                estimatedDeliveryTimeMinutes = it.estimatedDeliveryTimeMinutes,
                lastUpdateTime = it.lastUpdateTime,
            )
        },
        paymentData = orderResponse.paymentData?.let { paymentData ->
            val continuationData = paymentData.channelPaymentContinuationData?.let { c ->
                C3PaymentContinuationData(
                    c.providerId,
                    c.methodId,
                    c.b64ProviderMethodSpecificData,
                )
            }
            // Channel and restaurant payment results are mapped the same way into C3PaymentResult,
            // and each stays null when the response omits it.
            val channelPayment = paymentData.channelPaymentResult?.let { r ->
                C3PaymentResult(r.amount, r.status, r.transactionData)
            }
            val restaurantPayment = paymentData.restaurantPaymentResult?.let { r ->
                C3PaymentResult(r.amount, r.status, r.transactionData)
            }
            C3PaymentData(
                channelPaymentContinuationData = continuationData,
                channelPaymentResult = channelPayment,
                restaurantPaymentResult = restaurantPayment,
            )
        },
        needsAttention = orderResponse.needsAttention,
        lastUpdated = Clock.System.now().toEpochMilliseconds(),
    )
}

/**
 * Every successful branch yields a partial order: restaurantId is -1 and isRoa is false, so only
 * the id and state carry real data.
 */
@Throws(KmmException::class)
suspend fun HttpResponse.asC3UpdateOrderResponse(
    orderId: String,
    desiredState: C3OrderState,
): C3ActiveOrder = when (status) {
    HttpStatusCode.OK -> {
        val response = body<UpdateOrderStateResponseV1>()
        // The server's currentState enum is passed by name through fromString, so the result
        // reflects what the server reports rather than desiredState.
        C3ActiveOrder(
            orderId = response.orderId.value,
            state = C3OrderState.fromString(response.currentState.name),
            restaurantId = -1,
            isRoa = false,
        )
    }
    // NoContent has no body to read, so the order is built from the arguments, taking desiredState
    // as the new state.
    HttpStatusCode.NoContent -> {
        C3ActiveOrder(orderId, desiredState, -1, false)
    }
    // Conflict maps to the cancel-specific exception whatever desiredState was, and the body is
    // never read.
    HttpStatusCode.Conflict -> throw C3CancelOrderNotAllowedException(orderId)
    else -> {
        val errorResponse = body<C3ErrorResponse>()
        throw KmmException("Update order state call responded with: $errorResponse")
    }
}
