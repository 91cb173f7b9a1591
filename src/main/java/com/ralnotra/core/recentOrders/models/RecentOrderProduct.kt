/*
 * Holds one product of an order; its thumbnail URL may be null.
 */
package com.ralnotra.core.recentOrders.models

data class RecentOrderProduct(
    val productId: String,
    val name: String,
    val thumbnailUrl: String?,
    val items: List<String>
) {
    companion object
}
