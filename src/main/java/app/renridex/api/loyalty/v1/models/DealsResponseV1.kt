package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Response body holding the deals list. The deals property has no default, so
 * kotlinx.serialization treats it as required when decoding: a body without it fails, while an
 * empty array decodes to an empty list.
 */
@Serializable
data class DealsResponseV1(
    val deals: List<Deal>,
) {
    companion object {
        /**
         * Builds a new list on every call, with one ResponseExample per status code: 200, 400,
         * 401, 500 and 503. The list type is ResponseExample<out Any>, so each value's static type
         * is lost. The typeOf argument next to each value carries the full KType instead, so
         * change it together with the value whenever the value's class changes. The 200 example
         * covers both availability shapes. One is an Available deal offered for pickup and
         * delivery. The other is an UnavailableDayPart deal whose activeDayParts holds only
         * BREAKFAST while currentDayPart is LUNCH, so the current day part lies outside the active
         * set. Every error example is a C3ErrorResponse with context "loyalty" and a single
         * C3ErrorDetails entry. The 400 example names the mcd-marketid header as the missing one,
         * while the 401 example reports a missing header without naming it. The 500 and 503
         * examples share code INTERNAL_ERROR and type SERVER_EXCEPTION and differ only in the
         * value text, so only the status code tells them apart.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    httpStatusCode = HttpStatusCode.OK,
                    examples =
                        listOf(
                            Example(
                                name = "Deals with availability",
                                description = "A list of deals with their availability status",
                                value =
                                    DealsResponseV1(
                                        deals =
                                            listOf(
                                                Deal(
                                                    dealId = "20044369",
                                                    offerId = "12345",
                                                    dealName = "FREE Medium Fries with minimum Purchase",
                                                    dealImageURL = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    dealImageDescription = "FREE Medium Fries",
                                                    fulfillmentChannels =
                                                        listOf(
                                                            FulfillmentType.PICKUP,
                                                            FulfillmentType.DELIVERY,
                                                        ),
                                                    availability = DealAvailability.Available,
                                                ),
                                                Deal(
                                                    dealId = "20044370",
                                                    offerId = "12346",
                                                    dealName = "BOGO Big Mac",
                                                    dealImageURL = "https://cdn.example.com/images/w600/h600/bigmac.png",
                                                    dealImageDescription = "BOGO Big Mac",
                                                    fulfillmentChannels =
                                                        listOf(
                                                            FulfillmentType.PICKUP,
                                                        ),
                                                    availability =
                                                        DealAvailability.UnavailableDayPart(
                                                            activeDayParts = setOf(DayPart.BREAKFAST),
                                                            currentDayPart = DayPart.LUNCH,
                                                        ),
                                                ),
                                            ),
                                    ),
                                typeOf<DealsResponseV1>(),
                            ),
                        ),
                ),
                ResponseExample(
                    httpStatusCode = HttpStatusCode.BadRequest,
                    examples =
                        listOf(
                            Example(
                                name = "Missing required header",
                                description = "A required request header is missing",
                                value =
                                    C3ErrorResponse(
                                        code = "INVALID_REQUEST",
                                        context = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    type = "MISSING_FIELD",
                                                    value = "Missing required header: mcd-marketid",
                                                ),
                                            ),
                                    ),
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    httpStatusCode = HttpStatusCode.Unauthorized,
                    examples =
                        listOf(
                            Example(
                                name = "Missing authorization header",
                                description = "A required header is missing",
                                value =
                                    C3ErrorResponse(
                                        code = "UNAUTHORIZED",
                                        context = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    type = "MISSING_HEADER",
                                                    value = "Required header not specified",
                                                ),
                                            ),
                                    ),
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    httpStatusCode = HttpStatusCode.InternalServerError,
                    examples =
                        listOf(
                            Example(
                                name = "Unexpected error",
                                description = "An unexpected error occurred",
                                value =
                                    C3ErrorResponse(
                                        code = "INTERNAL_ERROR",
                                        context = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    type = "SERVER_EXCEPTION",
                                                    value = "An unexpected error occurred",
                                                ),
                                            ),
                                    ),
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    httpStatusCode = HttpStatusCode.ServiceUnavailable,
                    examples =
                        listOf(
                            Example(
                                name = "Downstream service unavailable",
                                description = "The downstream service is temporarily unavailable",
                                value =
                                    C3ErrorResponse(
                                        code = "INTERNAL_ERROR",
                                        context = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    type = "SERVER_EXCEPTION",
                                                    value = "Service temporarily unavailable",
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
