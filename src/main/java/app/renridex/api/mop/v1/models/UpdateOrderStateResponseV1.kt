package app.renridex.api.mop.v1.models

import app.renridex.api.mop.OrderId
import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Response payload for order state update operations.
 *
 * Contains the updated order information and current state reflection.
 *
 * ## Response Structure
 * - **Order Identifier**: Confirms which order was updated
 * - **Current State**: Reflects the new order status after transition
 * - **Timestamp**: Records when the update was processed
 *
 * @property orderId The unique identifier of the order that was updated
 * @property currentState The new order state after transition
 * @property updatedAt Timestamp when the state update was applied
 */
@Serializable
data class UpdateOrderStateResponseV1(
    val orderId: OrderId,
    val currentState: OrderState,
    val updatedAt: String
) {
    /**
     * The companion holds only example builders and adds no checks to the data class. updatedAt is
     * a plain String, so any text is accepted; the examples use an ISO-8601 UTC value ending in
     * "Z". The two string fields are copied into the data class's generated equals and hashCode,
     * so two responses differing only in updatedAt are not equal.
     */
    companion object {
        /**
         * Response examples for API documentation and testing.
         *
         * Provides success and error scenarios including
         * state transition validation, order not found, and internal errors.
         *
         * @return List of response examples for all scenarios
         */
        fun examples(): List<ResponseExample<*>> {
            // A new list is built on every call, one ResponseExample per status code in the order
            // 200, 400, 404, 500. Each payload is passed with its own typeOf because the list is
            // typed ResponseExample<*>, which erases the payload type. The reflected type keeps
            // the success payload, UpdateOrderStateResponseV1, distinct from the three
            // C3ErrorResponse payloads. The 400 and 404 entries each carry one C3ErrorDetails
            // item, and the 500 entry carries an empty details list. If a status or payload shape
            // changes, its typeOf argument must change with it.
            return listOf(
                // 200 OK - Successful state update
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Order state updated to FULFILLED",
                            "Successfully updated order state to FULFILLED",
                            UpdateOrderStateResponseV1(
                                orderId = OrderId("12345678"),
                                currentState = OrderState.FULFILLED,
                                updatedAt = "2026-04-01T12:00:00Z"
                            ),
                            typeOf<UpdateOrderStateResponseV1>()
                        )
                    )
                ),
                
                // 400 Bad Request - Invalid state transition
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            "Invalid state transition",
                            "Invalid state transition attempted",
                            C3ErrorResponse(
                                "INVALID_REQUEST",
                                "api.renridex.api/mop",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_STATE_TRANSITION",
                                        "Invalid state transition from CANCELLED to FULFILLED",
                                        "50001",
                                        "desiredState"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                
                // 404 Not Found - Order not found
                ResponseExample(
                    HttpStatusCode.NotFound,
                    listOf(
                        Example(
                            "Order not found",
                            "Order with the specified ID was not found",
                            C3ErrorResponse(
                                "NOT_FOUND",
                                "api.renridex.api/mop",
                                listOf(
                                    C3ErrorDetails(
                                        "ORDER_NOT_FOUND",
                                        "Order with ID 12345678 not found",
                                        "50002",
                                        "orderId"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                
                // 500 Internal Server Error - Internal error
                ResponseExample(
                    HttpStatusCode.InternalServerError,
                    listOf(
                        Example(
                            "Internal server error",
                            "Unexpected internal server error",
                            C3ErrorResponse(
                                "INTERNAL_ERROR",
                                "api.renridex.api/mop",
                                emptyList()
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                )
            )
        }
    }
}
