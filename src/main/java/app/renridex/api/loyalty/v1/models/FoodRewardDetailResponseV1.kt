/*
 * Defines the serializable payload for a single food reward's details, plus a set of sample
 * responses grouped by HTTP status. The data class has required identity, display, cost,
 * fulfillment and availability fields, and nullable fields that default to null for limits,
 * schedule, scope and product sets. The companion's examples() builds new instances of this class
 * and of C3ErrorResponse. It wraps each instance in an Example together with a KType from typeOf,
 * then groups those Examples under a status code in ResponseExample. No state is kept between
 * calls, so examples() can be called any number of times, in any order.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

import kotlin.reflect.typeOf
import kotlin.time.Instant

/**
 * Properties without a default must be present when decoding. Each nullable property defaulting to
 * null may be left out of the input and then reads as null. Whether those defaults are written
 * when encoding depends on the format's configuration. The examples set availability to one
 * DealAvailability variant alongside the weekdays, dayparts or restaurantIds it refers to.
 */
@Serializable
data class FoodRewardDetailResponseV1(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    val title: String,
    val description: String,
    val imageUrl: String,
    val imageDescription: String? = null,
    val termsAndConditions: String? = null,
    val points: Int,
    val fulfillmentTypes: List<FulfillmentType>,
    val availability: DealAvailability,
    val redemptionLimits: RedemptionLimits? = null,
    val weekdays: List<DayOfWeek>? = null,
    val dayparts: List<DayPart>? = null,
    val endDate: Instant? = null,
    val restaurantIds: List<String>? = null,
    val productSets: List<ProductSet>? = null,
    val startTime: LocalTime? = null,
    val endTime: LocalTime? = null,
) {
    /**
     * The explicit name Companion is the same as the default, so
     * FoodRewardDetailResponseV1.Companion.examples() and FoodRewardDetailResponseV1.examples()
     * both resolve here.
     */
    companion object Companion {
        /**
         * A function rather than a stored val, so every call allocates new lists and payload
         * objects. The out Any projection lets success payloads and C3ErrorResponse payloads share
         * one list. The typeOf argument gives each payload its full static type, which stays
         * available after the value is held as Any.
         */
        fun examples(): List<ResponseExample<out Any>> {
            // Four success cases. First, Available with a single interval limit of 1 per DAY,
            // remaining 5, and one product set. Second, proposition 40001 again, now with
            // offerInstanceId 90001 and no limits or product sets. Third, UnavailableWeekday: the
            // current day MONDAY is not among FRIDAY, SATURDAY and SUNDAY, and FRIDAY is the first
            // listed day after Monday. Fourth, UnavailableDayPart: the current set {LUNCH} lacks
            // BREAKFAST, the only listed day part, which is given as next.
            val successExamples = listOf(
                app.mcdonalds.renridex.api.Example(
                    "Available food reward",
                    "A food reward that is currently available for redemption with redemption limits and product sets",
                    FoodRewardDetailResponseV1(
                        offerPropositionId = "40001",
                        title = "Free Medium Fries",
                        description = "Redeem your points for free medium fries with any purchase.",
                        imageUrl = "https://cdn.example.com/FR/fries-reward.jpg",
                        termsAndConditions = "Valid 1x/day. Valid only at participating Example Burger restaurants.",
                        points = 1500,
                        fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY),
                        availability = DealAvailability.Available,
                        redemptionLimits = RedemptionLimits(
                            intervals = listOf(
                                RedemptionLimits.IntervalLimit(
                                    interval = RedemptionLimits.Interval(RedemptionLimits.Interval.IntervalUnit.DAY),
                                    limit = RedemptionLimits.Limit(1),
                                )
                            ),
                            remaining = 5,
                        ),
                        endDate = Instant.parse("2026-12-31T23:59:59Z"),
                        productSets = listOf(
                            ProductSet(
                                alias = "Fries",
                                products = listOf(
                                    Product(id = "200", name = "Medium Fries"),
                                ),
                            ),
                        ),
                    ),
                    typeOf<FoodRewardDetailResponseV1>(),
                ),
                app.mcdonalds.renridex.api.Example(
                    "Available activated reward",
                    "An activated reward that is currently available for use",
                    FoodRewardDetailResponseV1(
                        offerPropositionId = "40001",
                        offerInstanceId = "90001",
                        title = "Free Medium Fries",
                        description = "Redeem your activated reward for free medium fries.",
                        imageUrl = "https://cdn.example.com/FR/fries-reward.jpg",
                        termsAndConditions = "Valid 1x/day. Valid only at participating Example Burger restaurants.",
                        points = 1500,
                        fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY),
                        availability = DealAvailability.Available,
                        endDate = Instant.parse("2026-12-31T23:59:59Z"),
                    ),
                    typeOf<FoodRewardDetailResponseV1>(),
                ),
                app.mcdonalds.renridex.api.Example(
                    "Unavailable by weekday",
                    "A food reward that is not available today but will be on the next eligible weekday",
                    FoodRewardDetailResponseV1(
                        offerPropositionId = "40002",
                        title = "Free Big Mac",
                        description = "Redeem your points for a free Big Mac.",
                        imageUrl = "https://cdn.example.com/FR/bigmac-reward.jpg",
                        points = 3000,
                        fulfillmentTypes = listOf(FulfillmentType.PICKUP),
                        availability = DealAvailability.UnavailableWeekday(
                            currentWeekday = DayOfWeek.MONDAY,
                            nextWeekday = DayOfWeek.FRIDAY,
                        ),
                        redemptionLimits = RedemptionLimits(
                            intervals = listOf(
                                RedemptionLimits.IntervalLimit(
                                    interval = RedemptionLimits.Interval(RedemptionLimits.Interval.IntervalUnit.WEEK),
                                    limit = RedemptionLimits.Limit(1),
                                )
                            ),
                        ),
                        weekdays = listOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY),
                    ),
                    typeOf<FoodRewardDetailResponseV1>(),
                ),
                app.mcdonalds.renridex.api.Example(
                    "Unavailable by day part",
                    "A food reward only available during a specific day part",
                    FoodRewardDetailResponseV1(
                        offerPropositionId = "40003",
                        title = "Free Breakfast Sandwich",
                        description = "Redeem your points for a free breakfast sandwich.",
                        imageUrl = "https://cdn.example.com/FR/breakfast-reward.jpg",
                        points = 2000,
                        fulfillmentTypes = listOf(FulfillmentType.PICKUP),
                        availability = DealAvailability.UnavailableDayPart(
                            currentDayPart = setOf(DayPart.LUNCH),
                            nextAvailableDayPart = DayPart.BREAKFAST,
                        ),
                        dayparts = listOf(DayPart.BREAKFAST),
                        restaurantIds = listOf("store-1234", "store-5678"),
                    ),
                    typeOf<FoodRewardDetailResponseV1>(),
                ),
            )

            // The 400 sample. The arguments are positional: a top-level code, the domain string
            // "loyalty" that every error sample here uses, and a list with one detail. That
            // detail's code and message name the missing request header.
            val badRequestExamples = listOf(
                app.mcdonalds.renridex.api.Example(
                    "Missing required header",
                    "A required request header is missing",
                    C3ErrorResponse(
                        "INVALID_REQUEST",
                        "loyalty",
                        listOf(
                            C3ErrorDetails(
                                "MISSING_FIELD",
                                "Missing required header: exb-marketid",
                            ),
                        ),
                    ),
                    typeOf<C3ErrorResponse>(),
                ),
            )

            // The 401 sample has top-level code UNAUTHORIZED and detail code MISSING_HEADER.
            // Unlike the 400 sample, its message does not say which header is absent.
            val unauthorizedExamples = listOf(
                app.mcdonalds.renridex.api.Example(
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
            )

            // The 404 sample pairs top-level NOT_FOUND with detail code SERVER_EXCEPTION. Its
            // message says only that the reward was not found and carries no identifier.
            val notFoundExamples = listOf(
                app.mcdonalds.renridex.api.Example(
                    "Reward not found",
                    "The requested food reward does not exist",
                    C3ErrorResponse(
                        "NOT_FOUND",
                        "loyalty",
                        listOf(
                            C3ErrorDetails(
                                "SERVER_EXCEPTION",
                                "Reward not found",
                            ),
                        ),
                    ),
                    typeOf<C3ErrorResponse>(),
                ),
            )

            // The 500 sample uses INTERNAL_ERROR at the top level and SERVER_EXCEPTION in its
            // single detail.
            val internalErrorExamples = listOf(
                app.mcdonalds.renridex.api.Example(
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
            )
            
            // This 503 sample has the same top-level and detail codes as the 500 sample above.
            // Only its message and the status it is paired with in the returned list set it apart.
            val serviceUnavailableExamples = listOf(
                app.mcdonalds.renridex.api.Example(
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
            )
            // Each status appears once, in the order OK, 400, 401, 404, 500, 503. Each entry
            // carries its own list built above, so adding a new status needs both a new list and a
            // new ResponseExample here.
            return listOf(
                ResponseExample(HttpStatusCode.OK, successExamples),
                ResponseExample(HttpStatusCode.BadRequest, badRequestExamples),
                ResponseExample(HttpStatusCode.Unauthorized, unauthorizedExamples),
                ResponseExample(HttpStatusCode.NotFound, notFoundExamples),
                ResponseExample(HttpStatusCode.InternalServerError, internalErrorExamples),
                ResponseExample(HttpStatusCode.ServiceUnavailable, serviceUnavailableExamples),
            )
        }
    }
}
