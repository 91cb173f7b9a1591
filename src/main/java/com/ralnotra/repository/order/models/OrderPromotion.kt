/*
 * Pairs a promotion name with the list of order products under it.
 */
package com.ralnotra.repository.order.models

data class OrderPromotion(
        val name: String,
        val products: List<OrderProduct>
)
