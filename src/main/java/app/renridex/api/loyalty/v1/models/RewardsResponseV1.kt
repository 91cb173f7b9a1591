/*
 * Defines the JSON body returned for a loyalty rewards request and a set of sample responses that
 * pair HTTP status codes with example bodies. The data class holds three independent reward lists:
 * food rewards, activated food rewards and partner rewards. The companion's examples function
 * builds five ResponseExample entries, in the order 200, 400, 401, 500 and 503. Each entry has a
 * single Example with a title, a description, a payload and that payload's KType. Success carries
 * a RewardsResponseV1, and every error status carries a C3ErrorResponse whose second argument is
 * "loyalty".
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlinx.serialization.Serializable

import kotlin.reflect.typeOf

/**
 * Each list defaults to empty, so a JSON body that lacks a field decodes to an empty list rather
 * than failing. A default-constructed instance therefore means "no rewards of any kind". With
 * kotlinx.serialization's usual settings, a list still equal to its default is left out when
 * encoding unless the Json instance enables encodeDefaults. Activated rewards reuse the FoodReward
 * type, not a separate class.
 */
@Serializable
data class RewardsResponseV1(
    val foodRewards: List<FoodReward> = emptyList(),
    val activatedRewards: List<FoodReward> = emptyList(),
    val partnerRewards: List<PartnerReward> = emptyList(),
) {
    /**
     * Keeps sample data on the type it describes, so building the examples needs no instance and
     * no other state.
     */
    companion object {
        /**
         * Being a function rather than a property, each call builds new lists and objects, so
         * callers may not rely on getting the same instances back. The return type widens every
         * payload to out Any, which loses its static type. That is why each Example also carries
         * typeOf of its payload, so a consumer can still learn the exact type at runtime. In the
         * 200 example, the activated reward has the same offerPropositionId ("40001") as the
         * available food reward. It adds an offerInstanceId ("90001") and narrows fulfillment from
         * pickup and delivery to pickup only. The available reward leaves out offerInstanceId, so
         * that FoodReward parameter must have a default. The partner reward uses its own type,
         * which has an availability value instead of fulfillment types. The 500 and 503 examples
         * share the error code "INTERNAL_ERROR" and the detail code "SERVER_EXCEPTION", so they
         * differ only in status and message text. The 400 and 401 examples differ in both the
         * top-level code and the detail code.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                            Example(
                                "Rewards with all types",
                                "A response containing food rewards, activated rewards, and partner rewards",
                                RewardsResponseV1(
                                        foodRewards =
                                            listOf(
                                                FoodReward(
                                                    offerPropositionId = "40001",
                                                    name = "Free Medium Fries",
                                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    imageDescription = "Free Medium Fries",
                                                    points = 1500,
                                                    fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY),
                                                ),
                                            ),
                                        activatedRewards =
                                            listOf(
                                                FoodReward(
                                                    offerPropositionId = "40001",
                                                    offerInstanceId = "90001",
                                                    name = "Free Medium Fries",
                                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    imageDescription = "Free Medium Fries",
                                                    points = 1500,
                                                    fulfillmentTypes = listOf(FulfillmentType.PICKUP),
                                                ),
                                            ),
                                        partnerRewards =
                                            listOf(
                                                PartnerReward(
                                                    offerPropositionId = "50001",
                                                    name = "Xbox Game Pass 7-Day Trial",
                                                    imageUrl = "https://cdn.example.com/images/w600/h600/xbox.png",
                                                    imageDescription = "Xbox Game Pass",
                                                    points = 4000,
                                                    availability = RewardAvailability.Available,
                                                ),
                                            ),
                                    ),
                                typeOf<RewardsResponseV1>(),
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
