/*
 * Holds one recent order: its id, date as text, and its products.
 */
package com.ralnotra.repository.order.models

data class RecentOrderItem(
        val orderId: String,
        val orderDate : String,
        val products : List<RecentOrderProduct>)
