/*
 * Describes the JSON body returned when an order is created, and the sample responses that go with
 * it. CreateOrderResponseV1 is a kotlinx.serialization data class with no logic of its own. Its
 * companion object builds a fixed list of example payloads, keyed by HTTP status. The success
 * example is an instance of this class, and the error examples are C3ErrorResponse objects. No
 * state is shared, and nothing needs to be called in any order.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponseV1(
  val orderId: String,
  val state: String,
  val restaurantId: Long,
  val channel: String?,
  val fulfillmentFlow: String?,
  val isRoa: Boolean,
  val scheduled: Boolean,
  val totalDue: Long,
  val finalAmount: Long,
  val shortCode: String?,
  val longCode: String?,
  val fulfillmentArea: FulfillmentAreaV1?,
) {
  /**
   * The companion holds no fields, so examples() shares no state between calls.
   */
  companion object {
    /**
     * Each call builds a new list of seven ResponseExample entries, listed as 201, 400, 401, 403,
     * 422, 404 and 500. Each entry holds exactly one Example. The star projection lets one list
     * mix payload types. Each Example's typeOf argument names its payload's own class:
     * CreateOrderResponseV1 for 201 and C3ErrorResponse for every error. In a new entry the two
     * must match. The 403 and 500 examples carry an empty list of C3ErrorDetails. The other error
     * examples carry one detail each, with a code more specific than the top-level one, such as
     * VALIDATION_FAILURE with ORDER_CART_VALIDATION_HAS_FAILED.
     */
    fun examples(): List<ResponseExample<*>> = listOf(
      ResponseExample(
        HttpStatusCode.Created,
        listOf(
          Example(
            "Order created",
            "Successfully created a new MOP order",
            CreateOrderResponseV1(
              orderId = "ord-abc-123456",
              state = "CREATED",
              restaurantId = 25000041,
              channel = "GMA_PICKUP",
              fulfillmentFlow = "PICKUP",
              isRoa = false,
              scheduled = false,
              totalDue = 599,
              finalAmount = 599,
              shortCode = "SH123",
              longCode = "LONG-ORDER-CODE",
              fulfillmentArea = FulfillmentAreaV1(
                "counter",
                "1"
              )
            ),
            typeOf<CreateOrderResponseV1>()
          )
        )
      ),
      ResponseExample(
        HttpStatusCode.BadRequest,
        listOf(
          Example(
            "Malformed request",
            "The request body is missing or malformed",
            C3ErrorResponse(
              "INVALID_REQUEST",
              "api.renridex.api/mop",
              listOf(
                C3ErrorDetails(
                  "INVALID_REQUEST",
                  "The order request body is missing or malformed"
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
            "Unauthorized",
            "Missing or invalid authentication token",
            C3ErrorResponse(
              "UNAUTHORIZED",
              "api.renridex.api/mop",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "Unauthorized"
                )
              )
            ),
            typeOf<C3ErrorResponse>()
          )
        )
      ),
      ResponseExample(
        HttpStatusCode.Forbidden,
        listOf(
          Example(
            "Forbidden",
            "The token does not have permission to place orders",
            C3ErrorResponse(
              "FORBIDDEN",
              "api.renridex.api/mop",
              emptyList()
            ),
            typeOf<C3ErrorResponse>()
          )
        )
      ),
      ResponseExample(
        HttpStatusCode.UnprocessableEntity,
        listOf(
          Example(
            "Cart validation failed",
            "The cart failed business validation",
            C3ErrorResponse(
              "VALIDATION_FAILURE",
              "api.renridex.api/mop",
              listOf(
                C3ErrorDetails(
                  "ORDER_CART_VALIDATION_HAS_FAILED",
                  "Cart validation failed: item unavailable"
                )
              )
            ),
            typeOf<C3ErrorResponse>()
          )
        )
      ),
      ResponseExample(
        HttpStatusCode.NotFound,
        listOf(
          Example(
            "Restaurant not found",
            "The specified restaurant was not found",
            C3ErrorResponse(
              "NOT_FOUND",
              "api.renridex.api/mop",
              listOf(
                C3ErrorDetails(
                  "RESTAURANT_NOT_FOUND",
                  "Restaurant not found"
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
            "Internal server error",
            "An unexpected error occurred",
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
