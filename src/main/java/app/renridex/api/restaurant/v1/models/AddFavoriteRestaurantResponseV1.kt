/*
 * Defines the serializable reply to an add-favorite call, plus a companion that builds sample
 * responses keyed by HTTP status. Each sample pairs a concrete payload with its reflected Kotlin
 * type from typeOf, so a consumer reading List<ResponseExample<out Any>> can still recover each
 * payload's static type.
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
 * Both fields are required strings with no defaults, so deserializing a body that lacks either one
 * fails.
 */
@Serializable
data class AddFavoriteRestaurantResponseV1(
    val favoriteId: String,
    val id: String
) {
    companion object {
        /**
         * Builds a new list on each call with two cases: a 200 success and a 401 whose error
         * carries one detail that uses the Authorization header id as both message text and field.
         * The error is tagged with RESTAURANT_DOMAIN, so it shares its domain string with the
         * other restaurant samples.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Favorite added",
                            "Restaurant successfully added to favorites",
                            AddFavoriteRestaurantResponseV1(
                                favoriteId = "6785de4a-56b8-4742-9a9a-58f7017535d7",
                                id = "12345"
                            ),
                            typeOf<AddFavoriteRestaurantResponseV1>()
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
                                        "Missing required header: ${C3Header.Authorization.id}",
                                        C3Header.Authorization.id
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
