/*
 * Response body for recent orders; a missing field decodes as an empty list.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class OrdersResponse(
    val recentOrders: List<Order> = emptyList()
)
