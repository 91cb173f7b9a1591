/*
 * Describes the delete-favorite endpoint's outcomes through a companion that lists sample
 * responses by HTTP status. The class has no properties, and the success sample does not use it.
 * Instead, that sample pairs Unit with typeOf<Unit>(), which matches a 204 reply that has no body.
 * The error samples are C3ErrorResponse values tagged with RESTAURANT_DOMAIN, each paired with its
 * reflected type as in the add-favorite samples.
 */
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
 * Marked serializable even though it holds no fields, so an instance would encode as an empty JSON
 * object.
 */
@Serializable
class DeleteFavoriteRestaurantResponseV1 {
    companion object {
        /**
         * Returns three cases in order. The first is a 204 with no payload. The second is a 404
         * whose error carries an empty details list. The third is a 401 whose single detail uses
         * the MarketId header id as both message text and field.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.NoContent,
                    listOf(
                        Example(
                            "Favorite deleted",
                            "Favorite restaurant successfully removed",
                            Unit,
                            typeOf<Unit>()
                        )
                    )
                ),
                ResponseExample(
                    HttpStatusCode.NotFound,
                    listOf(
                        Example(
                            "Favorite not found",
                            "No favorite found with the given ID",
                            C3ErrorResponse(
                                "NOT_FOUND",
                                RESTAURANT_DOMAIN,
                                emptyList()
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                ResponseExample(
                    HttpStatusCode.Unauthorized,
                    listOf(
                        Example(
                            "Header missing",
                            "Required header missing",
                            C3ErrorResponse(
                                "PRECONDITION_FAILURE",
                                RESTAURANT_DOMAIN,
                                listOf(
                                    C3ErrorDetails(
                                        "VALIDATION_FAILURE",
                                        "Missing required header: ${C3Header.MarketId.id}",
                                        C3Header.MarketId.id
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
