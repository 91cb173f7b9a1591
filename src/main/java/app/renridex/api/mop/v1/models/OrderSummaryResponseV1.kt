/*
 * Defines the order-summary response body and a catalogue of sample responses grouped by HTTP
 * status. The data class has only three required properties: orderId, state and restaurantId.
 * Every other property is either nullable with a null default or, for needsAttention, defaults to
 * false, so a sample or payload can leave them out. The companion's examples() collects these into
 * ResponseExample groups. The OK group holds OrderSummaryResponseV1 values, and each error status
 * holds C3ErrorResponse values. Each Example carries two strings, a sample value and the value's
 * KType.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * With kotlinx.serialization, a property that has a default may be missing from the input and
 * decodes to that default. Decoding fails if orderId, state or restaurantId is absent, because
 * they have no defaults. state is a plain String, not an enum, so any text decodes. needsAttention
 * is a separate flag that nothing here ties to state; the samples set it to true only alongside
 * state NEEDS_ATTENTION. If the Json instance in use does not enable encodeDefaults, properties
 * equal to their defaults are left out when encoding.
 */
@Serializable
data class OrderSummaryResponseV1(
    val orderId: String,
    val state: String,
    val shortCode: String? = null,
    val longCode: String? = null,
    val restaurantId: Long,
    val needsAttention: Boolean = false,
    val expectedFulfillmentRequestTime: String? = null,
    val channelData: ChannelDataV1? = null,
    val fulfillmentArea: FulfillmentAreaV1? = null,
    val completionDetails: CompletionDetailsV1? = null,
    val deliveryStatus: DeliveryStatusV1? = null,
    val restaurantORBCode: String? = null,
    val paymentData: PaymentDataV1? = null,
) {
    /**
     * Holds only examples(), so callers reach the samples through the class name without building
     * a response instance.
     */
    companion object {
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample<OrderSummaryResponseV1>(
                HttpStatusCode.OK,
                listOf(
                    Example<OrderSummaryResponseV1>(
                        "Pickup – pending payment",
                        "Curbside pickup order awaiting payment confirmation.",
                        OrderSummaryResponseV1(
                            orderId = "1fd6b905-d81f-4895-94f4-737c32f69c24",
                            state = "SUBMITTABLE_PENDING_PAYMENT",
                            shortCode = "5505",
                            longCode = "126662",
                            restaurantId = 25000164,
                            needsAttention = false,
                            expectedFulfillmentRequestTime = "2026-04-13T17:53:55.9995146Z",
                            channelData = ChannelDataV1(name = ChannelV1.GMA_PICKUP, isRoa = false),
                            fulfillmentArea = FulfillmentAreaV1(storeArea = "CURBSIDE", locationIdentifier = "1"),
                            completionDetails = CompletionDetailsV1(reason = "UNSPECIFIED"),
                            paymentData = PaymentDataV1(
                                preselectedFundingSource = PreselectedFundingSourceV1(
                                    providerID = "apple_pay",
                                    methodID = "device_token",
                                    b64ProviderMethodSpecificData = "eyJ0b2tlbiI6ImV4YW1wbGUifQ==",
                                ),
                                channelPaymentInitiationData = ChannelPaymentInitiationDataV1(
                                    estimatedTimeOfPaymentCompletion = "2026-04-13T17:54:10.000Z",
                                ),
                            ),
                        ),
                        typeOf<OrderSummaryResponseV1>(),
                    ),
                    Example<OrderSummaryResponseV1>(
                        "Drive-through – in progress",
                        "Drive-through order in progress at the restaurant.",
                        OrderSummaryResponseV1(
                            orderId = "a3c7e201-88fb-4b12-b901-2d5f6a7c8e90",
                            state = "IN_PROGRESS",
                            shortCode = "3312",
                            longCode = "884501",
                            restaurantId = 25000041,
                            needsAttention = false,
                            expectedFulfillmentRequestTime = "2026-04-13T18:10:00.000Z",
                            channelData = ChannelDataV1(name = ChannelV1.GMA_DRIVETHRU, isRoa = true),
                            fulfillmentArea = FulfillmentAreaV1(storeArea = "DRIVETHRU", locationIdentifier = "2"),
                            completionDetails = CompletionDetailsV1(reason = "UNSPECIFIED"),
                            restaurantORBCode = "DT-002",
                            paymentData = PaymentDataV1(
                                channelPaymentResult = PaymentResultV1(
                                    amount = 850,
                                    status = "PAYMENT_SUCCEEDED",
                                    transactionData = mapOf("authCode" to "TXN-7731"),
                                ),
                            ),
                        ),
                        typeOf<OrderSummaryResponseV1>(),
                    ),
                    Example<OrderSummaryResponseV1>(
                        "Delivery – in transit",
                        "Delivery order currently on its way to the customer.",
                        OrderSummaryResponseV1(
                            orderId = "f9b2d374-3c1a-4e85-9f06-1b8c2d3e4f50",
                            state = "IN_PROGRESS",
                            shortCode = "7741",
                            longCode = "992014",
                            restaurantId = 25000299,
                            needsAttention = false,
                            expectedFulfillmentRequestTime = "2026-04-13T18:45:00.000Z",
                            channelData = ChannelDataV1(name = ChannelV1.GMA_DELIVERY, isRoa = false),
                            deliveryStatus = DeliveryStatusV1(
                                lastUpdateTime = "2026-04-13T18:30:00.000Z",
                                state = DeliveryStateV1.EnRouteDropoff,
                                deliveryId = "dlv-88fa12c3",
                                trackingUrl = "https://track.example.com/dlv-88fa12c3",
                                estimatedDeliveryTimeMinutes = 15,
                                estimatedDeliveryTimeRange = DeliveryTimeRangeV1(from = 12, to = 18),
                                creationResultStatusCode = "SUCCESS",
                            ),
                        ),
                        typeOf<OrderSummaryResponseV1>(),
                    ),
                    Example<OrderSummaryResponseV1>(
                        "Order needs attention",
                        "Order requires customer action before it can proceed.",
                        OrderSummaryResponseV1(
                            orderId = "c1d2e3f4-a5b6-7890-cdef-112233445566",
                            state = "NEEDS_ATTENTION",
                            shortCode = "1122",
                            longCode = "334455",
                            restaurantId = 25000164,
                            needsAttention = true,
                            channelData = ChannelDataV1(name = ChannelV1.GMA_PICKUP, isRoa = false),
                        ),
                        typeOf<OrderSummaryResponseV1>(),
                    ),
                    Example<OrderSummaryResponseV1>(
                        "Fulfilled order",
                        "Order successfully collected by the customer.",
                        OrderSummaryResponseV1(
                            orderId = "e5f6a7b8-c9d0-4e1f-a2b3-c4d5e6f7a8b9",
                            state = "FULFILLED",
                            shortCode = "9934",
                            longCode = "556677",
                            restaurantId = 25000041,
                            needsAttention = false,
                            channelData = ChannelDataV1(name = ChannelV1.GMA_PICKUP, isRoa = false),
                            fulfillmentArea = FulfillmentAreaV1(storeArea = "COUNTER", locationIdentifier = "2"),
                            completionDetails = CompletionDetailsV1(reason = "COLLECTED"),
                            restaurantORBCode = "ORB-1193",
                            paymentData = PaymentDataV1(
                                channelPaymentResult = PaymentResultV1(
                                    amount = 1250,
                                    status = "PAYMENT_SUCCEEDED",
                                    transactionData = mapOf("authCode" to "TXN-9921"),
                                ),
                                restaurantPaymentResult = PaymentResultV1(
                                    amount = 1250,
                                    status = "PAYMENT_SUCCEEDED",
                                    transactionData = mapOf("receiptId" to "RCP-4401"),
                                ),
                            ),
                        ),
                        typeOf<OrderSummaryResponseV1>(),
                    ),
                ),
            ),
            ResponseExample<C3ErrorResponse>(
                HttpStatusCode.BadRequest,
                listOf(
                    Example<C3ErrorResponse>(
                        "Invalid order ID",
                        "The orderId path parameter is missing or invalid.",
                        C3ErrorResponse(
                            "INVALID_REQUEST",
                            "api.renridex.api/mop",
                            listOf(
                                C3ErrorDetails(
                                    "INVALID_REQUEST",
                                    "orderId is required",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample<C3ErrorResponse>(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example<C3ErrorResponse>(
                        "Unauthorized",
                        "Missing or invalid authentication token.",
                        C3ErrorResponse(
                            "UNAUTHORIZED",
                            "api.renridex.api/mop",
                            listOf(
                                C3ErrorDetails(
                                    "INVALID_OR_MISSING_CREDENTIALS",
                                    "Unauthorized",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample<C3ErrorResponse>(
                HttpStatusCode.NotFound,
                listOf(
                    Example<C3ErrorResponse>(
                        "Order not found",
                        "No order exists for the given orderId.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/mop",
                            listOf(
                                C3ErrorDetails(
                                    "ORDER_NOT_FOUND",
                                    "Order not found",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample<C3ErrorResponse>(
                HttpStatusCode.ServiceUnavailable,
                listOf(
                    Example<C3ErrorResponse>(
                        "Service unavailable",
                        "The Digital backend is temporarily unavailable.",
                        C3ErrorResponse(
                            "SERVICE_UNAVAILABLE",
                            "api.renridex.api/mop",
                            listOf(
                                C3ErrorDetails(
                                    "SERVER_EXCEPTION",
                                    "Service temporarily unavailable",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample<C3ErrorResponse>(
                HttpStatusCode.InternalServerError,
                listOf(
                    Example<C3ErrorResponse>(
                        "Internal server error",
                        "An unexpected error occurred.",
                        C3ErrorResponse(
                            "INTERNAL_ERROR",
                            "api.renridex.api/mop",
                            emptyList(),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
