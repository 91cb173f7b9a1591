/*
 * Holds one order's id, display name, thumbnail, date string and product list.
 */
package com.ralnotra.core.recentOrders.models

data class RecentOrder(
    val orderId: String,
    val name: String,
    val thumbnailImage: String,
    val orderDate: String,
    val products: List<RecentOrderProduct>
) {
    companion object
}
