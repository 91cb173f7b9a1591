/*
 * Immutable order record: identifiers, restaurant id, products, promotions, fees and pod type,
 * with money amounts held as strings.
 */
package com.ralnotra.repository.order.models

data class OrderDetails(
    val orderId: String,
    val orderNumber: String,
    val restaurantId: Int,
    val products: List<OrderProduct>,
    val promotions: List<OrderPromotion>,
    val baseValue: String,
    val totalAmount: String,
    val totalTax: String?,
    val totalDiscount: String?,
    val fees: List<OrderFee>,
    val podType: OrderPodType
)
