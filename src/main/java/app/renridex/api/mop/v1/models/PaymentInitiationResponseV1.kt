/*
 * Defines the serializable body returned by a payment initiation, together with sample responses
 * grouped by HTTP status. Only result is non-null. Every other field defaults to null, so a
 * success body can carry just a session id and a status, or a full order instead. Each example
 * pairs a title and a description with a value and the KType of that value, taken from typeOf.
 * This lets success bodies of this class and C3ErrorResponse error bodies sit in one list. The
 * 502, 503 and 504 entries use C3ErrorResponse rather than this class.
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
 * Response body of a payment initiation.
 *
 * Only [result] is required; the other fields are optional. [Companion.examples] lists example
 * responses per HTTP status.
 */
@Serializable
data class PaymentInitiationResponseV1(
    val result: String,

    val order: PaymentInitiationOrderV1? = null,

    val sessionId: String? = null,

    val message: String? = null,

    val status: PaymentInitiationStatusV1? = null,
) {
    /**
     * The companion holds no state. Each call to examples() builds new objects, including a new
     * order from examplePaymentInitiationOrderFull, so callers can change the returned values
     * without affecting later calls.
     */
    companion object {
        /**
         * Returns four ResponseExample entries in the order 200, 502, 503, 504. The 200 entry
         * holds two examples and each error status holds one. In every Example, the typeOf
         * argument names the class of the value passed beside it. The two 200 bodies differ: the
         * first sets sessionId and leaves order null, while the second sets order and leaves
         * sessionId null. Only the 503 error lists a C3ErrorDetails entry; the 502 and 504 errors
         * pass empty lists.
         */
        fun examples() = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Request Success",
                        "Successful payment initiation (minimal body)",
                        PaymentInitiationResponseV1(
                            result = "OK",
                            sessionId = "sess-example",
                            status = PaymentInitiationStatusV1(
                                20000,
                                "Success",
                                "OK",
                                emptyList(),
                            ),
                        ),
                        typeOf<PaymentInitiationResponseV1>(),
                    ),
                    Example(
                        "Success with full order",
                        "Successful payment initiation with order payload, session envelope, and status from Digital omnichannel (nested errors use C3ErrorDetails when present).",
                        PaymentInitiationResponseV1(
                            result = "OK",
                            order = examplePaymentInitiationOrderFull(),
                            status = PaymentInitiationStatusV1(
                                20000,
                                "Success",
                                "The call was successful",
                                emptyList(),
                            ),
                        ),
                        typeOf<PaymentInitiationResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.BadGateway,
                listOf(
                    Example(
                        "Bad Gateway",
                        "Response when the gateway is invalid.",
                        C3ErrorResponse("BAD_GATEWAY", "api.renridex.api/mop", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.ServiceUnavailable,
                listOf(
                    Example(
                        "Downstream service unavailable",
                        "The downstream service is temporarily unavailable",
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
            ResponseExample(
                HttpStatusCode.GatewayTimeout,
                listOf(
                    Example(
                        "Gateway Timeout",
                        "Response when the gateway has timed out.",
                        C3ErrorResponse("GATEWAY_TIMEOUT", "api.renridex.api/mop", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
