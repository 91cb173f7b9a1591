package com.ralnotra.repository.order.consts

import com.ralnotra.repository.order.models.OrderDetails
import com.ralnotra.repository.order.models.OrderFee
import com.ralnotra.repository.order.models.OrderFeeType
import com.ralnotra.repository.order.models.OrderPodType
import com.ralnotra.repository.order.models.OrderProduct
import com.ralnotra.repository.order.models.OrderProductItem

/**
 * Fixed in-memory sample orders. Nothing is fetched, stored or changed at runtime.
 */
object DummyOrderDetails {

    /**
     * Money values are plain strings and are never summed here, so each grand total is stored as
     * given. For example, the first order's total is 12.50 subtotal + 1.25 service charge + 0.50
     * fee = 14.25.
     */
    private val orderDetails: List<OrderDetails> = listOf(
        OrderDetails(
            orderId = "order-001",
            storeId = "1234",
            customerOrderNumber = 12345,
            products = listOf(
                OrderProduct(
                    productName = "Big Mac Medium Meal",
                    productUuId = "https://example.com/bigmac.png",
                    quantity = 1,
                    items = listOf(
                        OrderProductItem("Big Mac", emptyList(), true),
                        OrderProductItem("Medium Fries", listOf("No Salt"), false),
                        OrderProductItem("Medium Coke", emptyList(), false)
                    )
                ),
                OrderProduct(
                    productName = "Chicken McNuggets 20pc",
                    productUuId = "https://example.com/nuggets20.png",
                    quantity = 1,
                    items = listOf(
                        OrderProductItem("Chicken McNuggets 20pc", emptyList(), true)
                    )
                )
            ),
            orderPromotions = emptyList(),
            orderSubTotal = "12.50",
            grandTotal = "14.25",
            serviceCharge = "1.25",
            deliveryCharge = null,
            orderFees = listOf(
                OrderFee(OrderFeeType.SERVICE, "0.50")
            ),
            orderPodType = OrderPodType.COUNTER
        ),
        OrderDetails(
            orderId = "order-002",
            storeId = "5678",
            customerOrderNumber = 12346,
            products = listOf(
                OrderProduct(
                    productName = "Quarter Pounder with Cheese Large Meal",
                    productUuId = "https://example.com/qpc.png",
                    quantity = 2,
                    items = listOf(
                        OrderProductItem("Quarter Pounder with Cheese", listOf("Extra Pickles", "No Onions"), true),
                        OrderProductItem("Large Fries", emptyList(), false),
                        OrderProductItem("Large Sprite", emptyList(), false)
                    )
                )
            ),
            orderPromotions = emptyList(),
            orderSubTotal = "18.00",
            grandTotal = "22.50",
            serviceCharge = "1.80",
            deliveryCharge = "2.00",
            orderFees = listOf(
                OrderFee(OrderFeeType.DELIVERY, "4.99"),
                OrderFee(OrderFeeType.SERVICE, "0.71")
            ),
            orderPodType = OrderPodType.DELIVERY
        )
    )

    /**
     * Linear search by exact id. Only "order-001" and "order-002" match. Any other id, including
     * the later ids in DummyRecentOrders, returns null. If ids were ever duplicated, the first
     * match would win.
     */
    fun getOrderById(orderId: String): OrderDetails? {
        return orderDetails.find { it.orderId == orderId }
    }
}
