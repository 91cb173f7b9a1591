package com.ralnotra.repository.order.datasources

import app.renridex.api.mop.v1.MopApiContractV1
import app.renridex.api.mop.v1.OrderSummaryPathParamsV1
import app.renridex.api.mop.v1.models.OrderState
import app.renridex.api.mop.v1.models.UpdateOrderStatePathParamsV1
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint
import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.c3.from
import com.ralnotra.lib.networking.utils.c3.resolvePath
import com.ralnotra.repository.order.consts.DummyRecentOrders
import com.ralnotra.repository.order.models.C3ActiveOrder
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.order.models.RecentOrderItem
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url

/**
 * Ktor implementation of [C3MopNetworkDataSource].
 */
class C3MopNetworkDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient,
) : C3MopNetworkDataSource {
    /**
     * Get the order summary for the order denoted by [orderId]. On success, returns a data
     * representation of the order denoted by [orderId]. On failure, bubbles up the exception from
     * httpClient
     */
    override suspend fun getOrderSummary(
        orderId: String,
    ): C3ActiveOrder {
        // baseUrl is a function, so the base URL is read again on every call and a changed value
        // applies to the next request.
        val urlBase = baseUrl()
        val getOrderSummary = MopApiContractV1.OrderSummary
        // Fills the order-id placeholder of the summary endpoint path with orderId.
        val url = urlBase + getOrderSummary.endpoint.resolvePath(OrderSummaryPathParamsV1.OrderId from orderId)

        val request = HttpRequestBuilder().apply {
            url(url)
            method = getOrderSummary.endpoint.method
        }

        // Exceptions from the HTTP client are not caught here and reach the caller.
        return httpClient.prepareRequest(request).execute().asC3OrderSummaryResponse()
    }

    /**
     * Returns the recent orders. On success, returns the data representation of the recent
     * orders.
     *
     * DUMMY IMPLEMENTATION: returns a fixed list of orders
     */
    override suspend fun getRecentOrders(): List<RecentOrderItem> {
        return DummyRecentOrders.getOrders()
    }

    /**
     * Update the order specified by [orderId] to the state [desiredState]. On success, returns the
     * latest data representation of the order from the server. On failure, bubbles up the exception
     * from httpClient.
     */
    @Throws(KmmException::class)
    override suspend fun updateOrderState(
        orderId: String,
        desiredState: C3OrderState,
    ): C3ActiveOrder {
        // Type conversion from C3OrderState to the MOP OrderState by raw value
        val orderState = OrderState.valueOf(desiredState.rawValue)

        // The path parameters are resolved below through this cast. An endpoint that is not a
        // ParameterizedApiEndpoint throws ClassCastException here.
        val endpoint =
            MopApiContractV1.UpdateOrderState.endpoint as ParameterizedApiEndpoint<*, *, *, *>

        // Binds orderId to the OrderId path placeholder of the update-state endpoint.
        val contract = UpdateOrderStatePathParamsV1.OrderId from orderId

        val urlPath =
            endpoint.resolvePath(contract)
        // The base URL is read fresh, as in getOrderSummary.
        val url = baseUrl() + urlPath

        val updateBody = HttpRequestBuilder().apply {
            url(url)
            method = endpoint.method

            // The desired state is sent as a query parameter
            parameter("desiredState", orderState.name)
        }

        return httpClient.prepareRequest(updateBody).execute().asC3UpdateOrderResponse(
            orderId,
            desiredState
        )
    }
}
