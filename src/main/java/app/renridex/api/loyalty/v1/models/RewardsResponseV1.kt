package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlinx.serialization.Serializable

import kotlin.reflect.typeOf

/**
 * Every list defaults to empty, so a payload that leaves a reward group out deserializes to an
 * empty list rather than failing. Food and activated rewards share the FoodReward type. In the
 * sample data, the activated entry repeats the food reward's axRewardId and adds an
 * axStoreRewardId, which the plain food reward leaves unset. Partner rewards use their own type,
 * with a partner name and an availability state instead of fulfillment types.
 */
@Serializable
data class RewardsResponseV1(
    val foodRewards: List<FoodReward> = emptyList(),
    val activatedRewards: List<FoodReward> = emptyList(),
    val partnerRewards: List<PartnerReward> = emptyList(),
) {
    /**
     * Sample responses for this payload are kept next to the model so they stay in step with its
     * fields when fields are added or renamed.
     */
    companion object {
        /**
         * A fresh list is built on each call, and each entry pairs one HTTP status with its
         * samples. Because the element type is ResponseExample<out Any>, nothing checks that a
         * sample's value matches its declared type, so each typeOf must name the class of its
         * value. Only the OK sample carries a RewardsResponseV1; every error status carries a
         * C3ErrorResponse, all with scope "loyalty". The 500 and 503 samples share the same
         * top-level and detail codes and differ only in status and message, so callers can tell
         * them apart only by the HTTP status. The 400 sample reports a missing market header under
         * MISSING_FIELD, while the 401 sample uses MISSING_HEADER. A missing header therefore maps
         * to different detail codes depending on which header is absent.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    status = HttpStatusCode.OK,
                    examples =
                        listOf(
                            Example(
                                name = "Rewards with all types",
                                description = "A response containing food rewards, activated rewards, and partner rewards",
                                value =
                                    RewardsResponseV1(
                                        foodRewards =
                                            listOf(
                                                FoodReward(
                                                    axRewardId = "40001",
                                                    title = "Free Medium Fries",
                                                    image = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    description = "Free Medium Fries",
                                                    pointsCost = 1500,
                                                    fulfillmentInfo = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY),
                                                ),
                                            ),
                                        activatedRewards =
                                            listOf(
                                                FoodReward(
                                                    axRewardId = "40001",
                                                    axStoreRewardId = "90001",
                                                    title = "Free Medium Fries",
                                                    image = "https://cdn.example.com/images/w600/h600/fries.png",
                                                    description = "Free Medium Fries",
                                                    pointsCost = 1500,
                                                    fulfillmentInfo = listOf(FulfillmentType.PICKUP),
                                                ),
                                            ),
                                        partnerRewards =
                                            listOf(
                                                PartnerReward(
                                                    axRewardId = "50001",
                                                    title = "Xbox Game Pass 7-Day Trial",
                                                    image = "https://cdn.example.com/images/w600/h600/xbox.png",
                                                    partnerName = "Xbox Game Pass",
                                                    pointsCost = 4000,
                                                    availability = RewardAvailability.Available,
                                                ),
                                            ),
                                    ),
                                type = typeOf<RewardsResponseV1>(),
                            ),
                        ),
                ),
                ResponseExample(
                    status = HttpStatusCode.BadRequest,
                    examples =
                        listOf(
                            Example(
                                name = "Missing required header",
                                description = "A required request header is missing",
                                value =
                                    C3ErrorResponse(
                                        code = "INVALID_REQUEST",
                                        scope = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    code = "MISSING_FIELD",
                                                    message = "Missing required header: mcd-marketid",
                                                ),
                                            ),
                                    ),
                                type = typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    status = HttpStatusCode.Unauthorized,
                    examples =
                        listOf(
                            Example(
                                name = "Missing authorization header",
                                description = "A required header is missing",
                                value =
                                    C3ErrorResponse(
                                        code = "UNAUTHORIZED",
                                        scope = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    code = "MISSING_HEADER",
                                                    message = "Required header not specified",
                                                ),
                                            ),
                                    ),
                                type = typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    status = HttpStatusCode.InternalServerError,
                    examples =
                        listOf(
                            Example(
                                name = "Unexpected error",
                                description = "An unexpected error occurred",
                                value =
                                    C3ErrorResponse(
                                        code = "INTERNAL_ERROR",
                                        scope = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    code = "SERVER_EXCEPTION",
                                                    message = "An unexpected error occurred",
                                                ),
                                            ),
                                    ),
                                type = typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
                ResponseExample(
                    status = HttpStatusCode.ServiceUnavailable,
                    examples =
                        listOf(
                            Example(
                                name = "Downstream service unavailable",
                                description = "The downstream service is temporarily unavailable",
                                value =
                                    C3ErrorResponse(
                                        code = "INTERNAL_ERROR",
                                        scope = "loyalty",
                                        errors =
                                            listOf(
                                                C3ErrorDetails(
                                                    code = "SERVER_EXCEPTION",
                                                    message = "Service temporarily unavailable",
                                                ),
                                            ),
                                    ),
                                type = typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
            )
    }
}
