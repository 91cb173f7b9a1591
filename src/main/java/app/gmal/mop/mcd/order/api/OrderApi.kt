/*
 * Declares the order service contract: order status, recent orders, cart validation and delivery
 * cancellation, plus versioned creation and payment-action calls grouped under v2 and v3. Every
 * call suspends and returns a Result pairing a success response with an error response type.
 * Callers pick a version through v2 or v3 rather than through separate method names.
 */
package app.gmal.mop.mcd.order.api

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.api.CancelOrderRequest
import app.gmal.mop.mcd.order.internalmodels.api.CancelOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrderErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrdersResponse
import app.gmal.mop.mcd.order.internalmodels.api.PaymentActionResultRequestV3
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.SubmitPaymentActionResultResponse
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartRequest
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse

/** The API to create orders. */
interface OrderApi {
  /**
   * Looks up one order by its id, with errors typed as ErrorResponse.
   */
  suspend fun orderStatus(orderId: String): Result<OrderStatusResponse, ErrorResponse>
  /**
   * etag defaults to null, so callers may omit it. Unlike the other calls, errors here are typed
   * as OrderErrorResponse.
   */
  suspend fun getRecentOrders(etag: String? = null): Result<OrdersResponse, OrderErrorResponse>
  /**
   * Cart validation sits outside v2 and v3, so both versions share it.
   */
  suspend fun validateCart(payload: ValidateCartRequest): Result<ValidateCartResponse, ErrorResponse>

  /**
   * v2 and v3 offer the same three operations and differ only in their create-order and
   * payment-action payload types.
   */
  val v2: V2
  val v3: V3

  /** The Order API v2. */
  interface V2 {
    /**
     * Pickup and delivery creation share the payload and idempotency key types; only the operation
     * differs.
     */
    suspend fun createOrder(payload: CreateOrderRequestV2, idempotencyKey: IdempotencyKey): Result<CreateOrderResponse, ErrorResponse>
    suspend fun createDeliveryOrder(payload: CreateOrderRequestV2, idempotencyKey: IdempotencyKey): Result<CreateOrderResponse, ErrorResponse>
    /**
     * A payment action result is addressed by both the order id and its check-in code.
     */
    suspend fun submitPaymentActionResult(
      orderId: String,
      checkInCode: String,
      payload: PaymentActionResultRequest): Result<SubmitPaymentActionResultResponse, ErrorResponse>
  }

  /** The Order API v3. */
  interface V3 {
    /**
     * Takes the v3 payload but returns the same CreateOrderResponse as v2.
     */
    suspend fun createOrder(payload: CreateOrderRequestV3, idempotencyKey: IdempotencyKey): Result<CreateOrderResponse, ErrorResponse>
    suspend fun createDeliveryOrder(payload: CreateOrderRequestV3, idempotencyKey: IdempotencyKey): Result<CreateOrderResponse, ErrorResponse>
    /**
     * Same addressing as v2, with the payload switched to PaymentActionResultRequestV3.
     */
    suspend fun submitPaymentActionResult(
      orderId: String,
      checkInCode: String,
      payload: PaymentActionResultRequestV3): Result<SubmitPaymentActionResultResponse, ErrorResponse>
  }

  /**
   * Delivery cancellation is unversioned and takes its order details entirely from the
   * CancelOrderRequest.
   */
  suspend fun cancelDeliveryOrder(payload: CancelOrderRequest): Result<CancelOrderResponse, ErrorResponse>
}
