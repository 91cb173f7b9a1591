package app.renridex.api.mop.v1

import app.renridex.api.mop.v1.models.CreateOrderRequestV1
import app.renridex.api.mop.v1.models.CreateOrderResponseV1
import app.renridex.api.mop.v1.models.PaymentInitiationPathParamsV1
import app.renridex.api.mop.v1.models.UpdateOrderStatePathParamsV1
import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.BagResponseV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationPathParamsV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationQueryParamV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint
import app.mcdonalds.renridex.api.PathParameter

import io.ktor.http.HttpMethod

/**
 * Represents the API Contract for the Mop API Version 1.
 *
 * This enum provides a structured way to define and access different endpoints of the Mop API.
 * Each enum entry represents a specific API endpoint with its method, headers, and parameters.
 *
 * @property endpoint The API endpoint associated with each enum entry.
 */
enum class MopApiContractV1(override val endpoint: ApiEndpoint<out Any?, out Any?>) : ApiEndpointsProvider {

    /**
     * Endpoint for retrieving recent orders.
     *
     * @property method The HTTP GET method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization.
     */
    RecentOrders(
        endpoint = object : ParameterizedApiEndpoint<Unit, Any, PathParameter, Unit> {
            override val path: String = "/mop/v1/orders/recent"
            override val method: HttpMethod = HttpMethod.Get
            // Map plus keeps the base headers and adds Authorization; on a key clash, the entry on
            // the right replaces the base value.
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true
            )
        }
    ),

    /**
     * Endpoint for updating an order's state.
     *
     * @property method The HTTP PATCH method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization.
     */
    UpdateOrderState(
        endpoint = object : ParameterizedApiEndpoint<Any, Any, UpdateOrderStatePathParamsV1, Unit> {
            // String interpolation uses the parameter object's toString(), evaluated once when
            // this path value is created, to build the placeholder text.
            override val path: String = "/mop/v1/orders/${UpdateOrderStatePathParamsV1.OrderId}/state"
            override val method: HttpMethod = HttpMethod.Patch
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true
            )
        }
    ),

    /**
     * Endpoint for initiating payment for an order.
     *
     * @property method The HTTP PATCH method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization and DeviceManufacturer.
     */
    PaymentInitiation(
        endpoint = object : ParameterizedApiEndpoint<Any, Any, PaymentInitiationPathParamsV1, Unit> {
            // Adds DeviceManufacturer on top of Authorization; no other entry here adds it.
            override val path: String = "/mop/v1/orders/${PaymentInitiationPathParamsV1.OrderId}/payment/initiation"
            override val method: HttpMethod = HttpMethod.Patch
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true,
                C3Header.DeviceManufacturer to true
            )
        }
    ),

    /**
     * Endpoint for updating the fulfillment area of an order.
     *
     * @property method The HTTP PATCH method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization.
     */
    UpdateFulfillmentArea(
        endpoint = object : ParameterizedApiEndpoint<Any, Any, UpdateOrderStatePathParamsV1, Unit> {
            // Reuses the order-state path parameter type, so the same order ID placeholder fills
            // this path as in UpdateOrderState.
            override val path: String = "/mop/v1/orders/${UpdateOrderStatePathParamsV1.OrderId}/fulfillmentarea"
            override val method: HttpMethod = HttpMethod.Patch
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true
            )
        }
    ),

    /**
     * Endpoint for creating an order.
     *
     * @property method The HTTP POST method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization and AccessToken.
     */
    CreateOrder(
        endpoint = object : ApiEndpoint<CreateOrderRequestV1, CreateOrderResponseV1> {
            // Plain ApiEndpoint with typed request and response; it has no path or query parameter
            // types, so the path holds no placeholders.
            override val path: String = "/mop/v1/orders"
            override val method: HttpMethod = HttpMethod.Post
            // The only entry that adds AccessToken and the only added header flagged false; every
            // other added header here is flagged true.
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true,
                C3Header.AccessToken to false
            )
        }
    ),

    /**
     * Endpoint for retrieving an order summary.
     *
     * @property method The HTTP GET method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization.
     */
    OrderSummary(
        endpoint = object : ParameterizedApiEndpoint<Unit, Any, OrderSummaryPathParamsV1, Unit> {
            override val path: String = "/mop/v1/orders/${OrderSummaryPathParamsV1.OrderId}/summary"
            override val method: HttpMethod = HttpMethod.Get
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true
            )
        }
    ),

    /**
     * Endpoint for validating a cart.
     *
     * @property method The HTTP POST method.
     * @property path The API endpoint path.
     * @property headers Required headers, including Authorization.
     */
    CartValidation(
        endpoint = object : ParameterizedApiEndpoint<BagRequestV1, BagResponseV1, BagValidationPathParamsV1, BagValidationQueryParamV1> {
            // The only endpoint that also declares a query-parameter type,
            // BagValidationQueryParamV1, alongside its path parameter.
            override val path: String = "/mop/v1/orders/restaurants/${BagValidationPathParamsV1.OrderId}/bag"
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
                C3Header.Authorization to true
            )
        }
    );

    /**
     * Runs once per entry when the enum class is first initialized, so these endpoints are
     * registered only after something touches MopApiContractV1. Code that reads the registered
     * providers before that point will not see them.
     */
    init {
        registerApiEndpointsProvider(this)
    }
}
