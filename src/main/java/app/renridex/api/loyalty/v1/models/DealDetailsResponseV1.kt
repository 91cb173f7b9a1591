/*
 * Describes the body returned for a single loyalty deal, and supplies sample responses for it. The
 * data class carries the deal's text, image, fulfillment types and current availability, plus
 * optional redemption rules: limits, weekdays, day parts, end date, restaurant IDs, product sets
 * and a daily time window. Its companion builds a fixed list of examples grouped by HTTP status:
 * three successful deal bodies, each showing a different availability case, and one error body for
 * each of five failure statuses. Nothing is shared between calls and no call order is needed,
 * because examples() constructs fresh objects each time it runs.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization. When decoding, the six properties without a default
 * (offerPropositionId, title, description, imageUrl, fulfillmentTypes and availability) must be
 * present or decoding fails; every other property becomes null when absent. Whether null
 * properties are written out when encoding depends on the serializer configuration in use. The
 * class does not cross-check its fields, so nothing ties an availability value to the weekdays or
 * dayparts lists; the examples below keep them in agreement by hand. startTime and endTime are
 * LocalTime values, which carry no date or time zone.
 */
@Serializable
data class DealDetailsResponseV1(
    /** Identifier of the offer proposition. */
    val offerPropositionId: String,

    /** Identifier of the offer instance. */
    val offerInstanceId: String? = null,

    /** Deal title, e.g. "$2 Breakfast Sandwich" */
    val title: String,

    /** Full description of the deal, e.g. "Excludes certain items. Offer not available during Lunch." */
    val description: String,

    /** URL to the offer image, e.g. "https://cdn.example.com/FR/vce-35c84f67.jpg" */
    val imageUrl: String,
    val imageDescription: String? = null,

    /** Legal details of the offer, e.g. "Valid 1x/day." */
    val termsAndConditions: String? = null,

    /** Supported fulfillment types for the offer instance. */
    val fulfillmentTypes: List<FulfillmentType>,
    val availability: DealAvailability,

    /** Limits on how often the deal can be redeemed. */
    val redemptionLimits: RedemptionLimits? = null,

    /** Weekdays on which the deal can be redeemed. */
    val weekdays: List<DayOfWeek>? = null,

    /** Day parts during which the deal can be redeemed. */
    val dayparts: List<DayPart>? = null,

    /** Date after which the deal can no longer be redeemed. */
    val endDate: Instant? = null,

    /** Restaurant IDs at which the deal can be redeemed. */
    val restaurantIds: List<String>? = null,

    /** Product sets included in the deal. */
    val productSets: List<ProductSet>? = null,

    /** Start time at which the offer instance becomes available. */
    val startTime: LocalTime? = null,

    /** End time at which the offer instance is no longer available — see [startTime]. */
    val endTime: LocalTime? = null,
) {
    /**
     * Holds only the examples() factory. It has no fields or cached values, so each call rebuilds
     * the whole example list. The status order is 200, 400, 401, 404, 500, 503. Only the 200 entry
     * holds more than one example. Every entry after it wraps a single C3ErrorResponse built from
     * a top-level code, the "loyalty" source string and one detail item. The 500 and 503 bodies
     * share the INTERNAL_ERROR code and the SERVER_EXCEPTION detail code, so only the status and
     * the message tell them apart. The 404 body also uses SERVER_EXCEPTION.
     */
    companion object {
        /**
         * Typed as ResponseExample<out Any> so one list can mix DealDetailsResponseV1 and
         * C3ErrorResponse payloads. Each Example passes a typeOf for its own payload, which keeps
         * the full type. The successful samples agree with their fields: one DAY interval with max
         * 1 matches "Valid 1x/day", with 10 remaining. MONDAY jumps to FRIDAY because Friday is
         * the first listed weekday (FRIDAY, SATURDAY, SUNDAY) after Monday. BREAKFAST moves to
         * LUNCH, the first of LUNCH and DINNER. The "\$" escape keeps "$2" literal rather than a
         * string template.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Available deal",
                        "A deal that is currently available with redemption limits and product sets",
                        DealDetailsResponseV1(
                            offerPropositionId = "20043501",
                            offerInstanceId = "98765",
                            title = "\$2 Breakfast Sandwich",
                            description =
                                "Excludes certain items. Offer not available during Lunch.",
                            imageUrl = "https://cdn.example.com/FR/vce-35c84f67.jpg",
                            imageDescription = null,
                            termsAndConditions = "Valid 1x/day. Valid only at participating Example Diner's.",
                            fulfillmentTypes = listOf(FulfillmentType.PICKUP),
                            availability = DealAvailability.Available,
                            redemptionLimits = RedemptionLimits(
                                intervals = listOf(
                                    RedemptionLimits.IntervalLimit(
                                        interval = RedemptionLimits.Interval(RedemptionLimits.Interval.IntervalUnit.DAY),
                                        limit = RedemptionLimits.Limit(max = 1),
                                    ),
                                ),
                                remaining = 10,
                            ),
                            endDate = Instant.parse("2026-12-31T23:59:59Z"),
                            productSets = listOf(
                                ProductSet(
                                    alias = "Main",
                                    products = listOf(
                                        Product("100", "Egg McMuffin"),
                                        Product("101", "Sausage McMuffin"),
                                    ),
                                ),
                            ),
                        ),
                        typeOf<DealDetailsResponseV1>(),
                    ),
                    Example(
                        "Unavailable by weekday",
                        "A deal that is not available today but will be on the next eligible weekday",
                        DealDetailsResponseV1(
                            offerPropositionId = "20043502",
                            offerInstanceId = "98766",
                            title = "BOGO Big Mac",
                            description = "Buy one Big Mac, get one free.",
                            imageUrl = "https://cdn.example.com/FR/bigmac.jpg",
                            imageDescription = null,
                            termsAndConditions = null,
                            fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY),
                            availability = DealAvailability.UnavailableWeekday(
                                currentWeekday = DayOfWeek.MONDAY,
                                nextWeekday = DayOfWeek.FRIDAY,
                            ),
                            redemptionLimits = RedemptionLimits(
                                intervals = listOf(
                                    RedemptionLimits.IntervalLimit(
                                        interval = RedemptionLimits.Interval(RedemptionLimits.Interval.IntervalUnit.WEEK),
                                        limit = RedemptionLimits.Limit(max = 2),
                                    ),
                                ),
                            ),
                            weekdays = listOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY),
                            endDate = Instant.parse("2026-06-30T00:00:00Z"),
                        ),
                        typeOf<DealDetailsResponseV1>(),
                    ),
                    Example(
                        "Unavailable by day part",
                        "A deal that is not available in the current day part but will be at the next eligible day part",
                        DealDetailsResponseV1(
                            offerPropositionId = "20043503",
                            offerInstanceId = "98767",
                            title = "FREE Medium Fries",
                            description = "Free medium fries with any purchase.",
                            imageUrl = "https://cdn.example.com/FR/fries.jpg",
                            imageDescription = null,
                            termsAndConditions = null,
                            fulfillmentTypes = listOf(FulfillmentType.PICKUP),
                            availability = DealAvailability.UnavailableDayPart(
                                currentDayPart = setOf(DayPart.BREAKFAST),
                                nextAvailableDayPart = DayPart.LUNCH,
                            ),
                            dayparts = listOf(DayPart.LUNCH, DayPart.DINNER),
                            restaurantIds = listOf("store-1234", "store-5678"),
                        ),
                        typeOf<DealDetailsResponseV1>(),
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
                            listOf(C3ErrorDetails("MISSING_FIELD", "Missing required header: mcd-marketid")),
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
                            listOf(C3ErrorDetails("MISSING_HEADER", "Required header not specified")),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Deal not found",
                        "The requested offer ID does not exist",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "loyalty",
                            listOf(C3ErrorDetails("SERVER_EXCEPTION", "Deal not found")),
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
                            listOf(C3ErrorDetails("SERVER_EXCEPTION", "An unexpected error occurred")),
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
                            listOf(C3ErrorDetails("SERVER_EXCEPTION", "Service temporarily unavailable")),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
