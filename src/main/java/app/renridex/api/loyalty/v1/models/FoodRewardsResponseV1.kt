package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * All three lists default to empty, so a body that omits any of these keys still decodes, as an
 * empty list, rather than failing.
 */
@Serializable
data class FoodRewardsResponseV1(
    val foodRewards: List<FoodReward> = emptyList(),
    val breakfastRewards: List<FoodReward> = emptyList(),
    val activatedRewards: List<FoodReward> = emptyList()
) {
    companion object {
        /**
         * Builds a new list on every call, with one ResponseExample per status: 200, 400, 401, 500
         * and 503. Each Example passes typeOf of its own payload, so the error entries use
         * C3ErrorResponse and the 200 entry uses this class.
         */
        fun examples() = listOf(
            ResponseExample(
                httpStatusCode = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        name = "Food rewards",
                        description = "A response containing food rewards, breakfast rewards, and activated rewards",
                        payload = FoodRewardsResponseV1(
                            foodRewards = listOf(
                                FoodReward(
                                    catalogItemId = "40001",
                                    name = "Free Medium Fries",
                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                    shortName = "Free Medium Fries",
                                    points = 1500,
                                    fulfillmentTypes = listOf(FulfillmentType.PICKUP, FulfillmentType.DELIVERY)
                                )
                            ),
                            activatedRewards = listOf(
                                FoodReward(
                                    catalogItemId = "40001",
                                    loyaltyProductId = "90001",
                                    name = "Free Medium Fries",
                                    imageUrl = "https://cdn.example.com/images/w600/h600/fries.png",
                                    shortName = "Free Medium Fries",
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
                httpStatusCode = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        name = "Missing required header",
                        description = "A required request header is missing",
                        payload = C3ErrorResponse(
                            status = "INVALID_REQUEST",
                            source = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_FIELD",
                                    message = "Missing required header: acme-marketid"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                httpStatusCode = HttpStatusCode.Unauthorized,
                examples = listOf(
                    Example(
                        name = "Missing authorization header",
                        description = "A required header is missing",
                        payload = C3ErrorResponse(
                            status = "UNAUTHORIZED",
                            source = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_HEADER",
                                    message = "Required header not specified"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                httpStatusCode = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        name = "Unexpected error",
                        description = "An unexpected error occurred",
                        payload = C3ErrorResponse(
                            status = "INTERNAL_ERROR",
                            source = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "SERVER_EXCEPTION",
                                    message = "An unexpected error occurred"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                httpStatusCode = HttpStatusCode.ServiceUnavailable,
                examples = listOf(
                    Example(
                        name = "Downstream service unavailable",
                        description = "The downstream service is temporarily unavailable",
                        payload = C3ErrorResponse(
                            status = "INTERNAL_ERROR",
                            source = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "SERVER_EXCEPTION",
                                    message = "Service temporarily unavailable"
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
