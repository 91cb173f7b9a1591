/*
 * Defines the serializable body of a points history response, which is a list of events, together
 * with sample responses grouped by HTTP status. The companion's examples() builds one success
 * sample and three error samples. The success sample uses this class. The error samples use
 * C3ErrorResponse. Each sample value is paired with its runtime type, so a caller holding only
 * List<ResponseExample<out Any>> can still tell which body type each status returns.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Because events defaults to an empty list, a body with no "events" field decodes to an empty
 * history instead of failing on a missing field.
 */
@Serializable
data class PointsHistoryResponseV1(
    val events: List<PointsHistoryEventV1> = listOf(),
) {
    companion object {
        /**
         * Each call builds a new list of four ResponseExample entries, for 200, 401, 500 and 503.
         * Each entry holds one Example made of a title, a description, a sample value and a typeOf
         * KType that matches that value's class.
         */
        fun examples(): List<ResponseExample<out Any>> {
            // In the 200 sample, the later event is listed first. The earned event has +400 points
            // and an expiry. The used event has -200 points and a null expiry. The 500 and 503
            // samples share the INTERNAL_ERROR and SERVER_EXCEPTION codes and differ only in the
            // detail message.
            return listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Earned and used events",
                            "Earned events carry an expiry date; used events do not",
                            PointsHistoryResponseV1(
                                listOf(
                                    PointsHistoryEventV1(
                                        occurredAt = Instant.parse("2026-04-12T11:46:17Z"),
                                        points = 400,
                                        expiry = Instant.parse("2026-04-17T00:00:00Z"),
                                    ),
                                    PointsHistoryEventV1(
                                        occurredAt = Instant.parse("2026-04-12T11:44:23Z"),
                                        points = -200,
                                        expiry = null,
                                    ),
                                ),
                            ),
                            typeOf<PointsHistoryResponseV1>(),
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
                                    C3ErrorDetails("MISSING_HEADER", "Required header not specified"),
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
                                    C3ErrorDetails("SERVER_EXCEPTION", "An unexpected error occurred"),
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
                                    C3ErrorDetails("SERVER_EXCEPTION", "Service temporarily unavailable"),
                                ),
                            ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
            )
        }
    }
}
