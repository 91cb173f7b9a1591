/*
 * Defines a serializable response body that wraps a list of deals, along with sample payloads for
 * five HTTP statuses. The data class carries just one property, so its serialized form is a single
 * deals field. The companion's examples() pairs each status with one named sample: the success
 * sample is built from this class, and the four error samples are built from C3ErrorResponse. No
 * state is kept between calls, so each call to examples() builds new objects and needs no setup
 * first.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Serialized as an object with one deals field. Each element uses Deal's own serializer, and
 * elements keep the order of the list the caller passed in. The type allows an empty list, which
 * encodes as an empty array rather than being dropped.
 */
@Serializable
data class DealsResponseV1(
    val deals: List<Deal>,
) {
    /**
     * Holds only the example builder and no fields, so it has nothing to initialise and nothing
     * that callers could change between calls.
     */
    companion object {
        /**
         * Returns five ResponseExample entries in this order: OK, BadRequest, Unauthorized,
         * InternalServerError and ServiceUnavailable. Each entry holds a single Example with a
         * title, a description, a body and typeOf of the body's class. The out Any projection lets
         * entries whose bodies are DealsResponseV1 and C3ErrorResponse share one list. Because
         * typeOf is reified at compile time, the KType passed along is the declared class, not
         * whatever a reader would infer from the value. The OK body has two deals: one Available
         * for pickup and delivery, and one pickup-only deal shown as UnavailableDayPart, with
         * current day part LUNCH and next BREAKFAST.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                            Example(
                                "Deals with availability",
                                "A list of deals with their availability status",
                                DealsResponseV1(
                                        deals =
                                            listOf(
                                                Deal(
                                                    offerPropositionId = "20044369",
                                                    offerInstanceId = "12345",
                                                    name = "FREE Medium Fries with minimum Purchase",
                                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    imageDescription = "FREE Medium Fries",
                                                    fulfillmentTypes =
                                                        listOf(
                                                            FulfillmentType.PICKUP,
                                                            FulfillmentType.DELIVERY,
                                                        ),
                                                    availability = DealAvailability.Available,
                                                ),
                                                Deal(
                                                    offerPropositionId = "20044370",
                                                    offerInstanceId = "12346",
                                                    name = "BOGO Big Mac",
                                                    imageUrl = "https://cdn.example.com/images/w600/h600/bigmac.png",
                                                    imageDescription = "BOGO Big Mac",
                                                    fulfillmentTypes =
                                                        listOf(
                                                            FulfillmentType.PICKUP,
                                                        ),
                                                    availability =
                                                        DealAvailability.UnavailableDayPart(
                                                            currentDayPart = setOf(DayPart.LUNCH),
                                                            nextAvailableDayPart = DayPart.BREAKFAST,
                                                        ),
                                                ),
                                            ),
                                    ),
                                typeOf<DealsResponseV1>(),
                            ),
                        ),
                ),
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                            Example(
                                "Missing required header",
                                "A required request header is missing",
                                C3ErrorResponse(
                                        "INVALID_REQUEST",
                                        "loyalty",
                                        listOf(
                                                C3ErrorDetails(
                                                    "MISSING_FIELD",
                                                    "Missing required header: mcd-marketid",
                                                ),
                                            ),
                                    ),
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    HttpStatusCode.Unauthorized,
                    listOf(
                            Example(
                                "Missing authorization header",
                                "A required header is missing",
                                C3ErrorResponse(
                                        "UNAUTHORIZED",
                                        "loyalty",
                                        listOf(
                                                C3ErrorDetails(
                                                    "MISSING_HEADER",
                                                    "Required header not specified",
                                                ),
                                            ),
                                    ),
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    HttpStatusCode.InternalServerError,
                    listOf(
                            Example(
                                "Unexpected error",
                                "An unexpected error occurred",
                                C3ErrorResponse(
                                        "INTERNAL_ERROR",
                                        "loyalty",
                                        listOf(
                                                C3ErrorDetails(
                                                    "SERVER_EXCEPTION",
                                                    "An unexpected error occurred",
                                                ),
                                            ),
                                    ),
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
                                        "INTERNAL_ERROR",
                                        "loyalty",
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
            )
    }
}
