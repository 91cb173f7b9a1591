/*
 * Models the loyalty food-rewards response and supplies fixed sample payloads for it. The data
 * class holds three lists of FoodReward and is encoded by kotlinx.serialization. A companion
 * function builds a fixed list of ResponseExample values. Each one pairs an HTTP status with one
 * Example that holds a title, a description, a sample body and the body's KType from typeOf. The
 * success case uses FoodRewardsResponseV1 itself and every error case uses C3ErrorResponse, so the
 * recorded type differs by status.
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
 * Each list defaults to empty, so kotlinx.serialization treats all three fields as optional. A
 * JSON object missing, say, breakfastRewards decodes with an empty list instead of failing.
 * Constructing the class with no arguments gives three empty lists. The same FoodReward type
 * serves available, breakfast and activated rewards.
 */
@Serializable
data class FoodRewardsResponseV1(
    val foodRewards: List<FoodReward> = emptyList(),
    val breakfastRewards: List<FoodReward> = emptyList(),
    val activatedRewards: List<FoodReward> = emptyList()
) {
    companion object {
        /**
         * Returns five entries in status order 200, 400, 401, 500, 503, each wrapping exactly one
         * Example. The 200 sample leaves breakfastRewards at its empty default and shows
         * proposition "40001" twice: once available with no instance id and both fulfillment
         * types, and once activated with offerInstanceId "90001" and only PICKUP. The 500 and 503
         * samples share the codes INTERNAL_ERROR and SERVER_EXCEPTION and differ only in their
         * text. All four error samples pass "loyalty" as their second argument. A new list is
         * built on every call.
         */
        fun examples() = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Food rewards",
                        "A response containing food rewards, breakfast rewards, and activated rewards",
                        FoodRewardsResponseV1(
                            foodRewards = listOf(
                                FoodReward(
                                    offerPropositionId = "40001",
                                    name = "Free Medium Fries",
                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                    imageDescription = "Free Medium Fries",
                                    points = 1500,
                                    fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY)
                                )
                            ),
                            activatedRewards = listOf(
                                FoodReward(
                                    offerPropositionId = "40001",
                                    offerInstanceId = "90001",
                                    name = "Free Medium Fries",
                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                    imageDescription = "Free Medium Fries",
                                    points = 1500,
                                    fulfillmentTypes = listOf(FulfillmentType.PICKUP)
                                )
                            )
                        ),
                        typeOf<FoodRewardsResponseV1>()
                    )
                )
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
                                    "Missing required header: acme-marketid"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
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
                                    "Required header not specified"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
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
                                    "An unexpected error occurred"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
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
                                    "Service temporarily unavailable"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
