/*
 * Defines a serializable pair of a store area and a location identifier, and a companion that
 * builds sample responses grouped by HTTP status. Each ResponseExample pairs one status code with
 * a list of Example entries. The 200 OK entry holds a FulfillmentAreaV1 value, and the 400, 404
 * and 500 entries hold C3ErrorResponse bodies. In every entry, the type passed through typeOf
 * matches the class of the value beside it.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Both properties are non-null and have no defaults, so decoding a body that lacks either key
 * fails rather than producing a partial object.
 */
@Serializable
data class FulfillmentAreaV1(
    val storeArea: String,
    val locationIdentifier: String,
) {
    companion object {
        /**
         * Each call builds a new list with four status entries of one example each. The element
         * type is out Any, so the success payload and the error payloads can share the list. The
         * 400 and 404 bodies each carry a single detail item, while the 500 body passes an empty
         * detail list.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Curbside",
                        "Fulfillment area after update",
                        FulfillmentAreaV1("curbside", "1"),
                        typeOf<FulfillmentAreaV1>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Unsupported fulfillment area",
                        "Requested area is not valid for this order or restaurant",
                        C3ErrorResponse(
                            "INVALID_REQUEST",
                            "api.renridex.api/mop",
                            listOf(C3ErrorDetails("INVALID_STATE_TRANSITION", "Fulfillment area is not supported for this order", "50001", "storeArea")),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Order not found",
                        "Order with the specified ID was not found",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/mop",
                            listOf(C3ErrorDetails("ORDER_NOT_FOUND", "Order with ID 12345678 not found", "50002", "orderId")),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.InternalServerError,
                listOf(
                    Example(
                        "Internal server error",
                        "Unexpected internal server error",
                        C3ErrorResponse("INTERNAL_ERROR", "api.renridex.api/mop", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
