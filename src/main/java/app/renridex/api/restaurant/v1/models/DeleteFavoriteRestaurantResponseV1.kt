package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

/**
 * Has no fields. The success case is 204 with no body, which is why that example uses Unit rather
 * than an instance of this class.
 */
@Serializable
class DeleteFavoriteRestaurantResponseV1 {
    companion object {
        /**
         * Three documented outcomes: 204 on success, 404 with an empty details list, and 401
         * naming the MarketId header rather than Authorization as in the add example. Keep each
         * exampleValue in step with its typeOf argument.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    statusCode = HttpStatusCode.NoContent,
                    listOf(
                        Example(
                            exampleName = "Favorite deleted",
                            description = "Favorite restaurant successfully removed",
                            exampleValue = Unit,
                            typeOf<Unit>()
                        )
                    )
                ),
                ResponseExample(
                    statusCode = HttpStatusCode.NotFound,
                    listOf(
                        Example(
                            exampleName = "Favorite not found",
                            description = "No favorite found with the given ID",
                            exampleValue = C3ErrorResponse(
                                ruleId = "NOT_FOUND",
                                domain = RESTAURANT_DOMAIN,
                                details = emptyList()
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                ResponseExample(
                    statusCode = HttpStatusCode.Unauthorized,
                    listOf(
                        Example(
                            exampleName = "Header missing",
                            description = "Required header missing",
                            exampleValue = C3ErrorResponse(
                                ruleId = "PRECONDITION_FAILURE",
                                domain = RESTAURANT_DOMAIN,
                                details = listOf(
                                    C3ErrorDetails(
                                        code = "VALIDATION_FAILURE",
                                        reason = "Missing required header: ${C3Header.MarketId.id}",
                                        field = C3Header.MarketId.id
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
            )
    }
}
