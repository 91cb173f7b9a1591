/*
 * Holds the recent orders from a response, and the list is empty when the field is absent.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

@Serializable
internal data class OrdersResponse(
    val recentOrders: List<Order> = emptyList()
)
