/*
 * Holds a fixed in-memory list of two order details and looks one up by its id, returning null
 * when none matches. The list is built once, when the object is first used, and never changes, so
 * every lookup sees the same two entries.
 */
package com.ralnotra.repository.order.consts

import com.ralnotra.repository.order.models.OrderDetails
import com.ralnotra.repository.order.models.OrderFee
import com.ralnotra.repository.order.models.OrderFeeType
import com.ralnotra.repository.order.models.OrderPodType
import com.ralnotra.repository.order.models.OrderProduct
import com.ralnotra.repository.order.models.OrderProductItem

object DummyOrderDetails {

    /**
     * All amounts are strings, so nothing here adds them up; in the first entry, the base value
     * 12.50 plus the service fees 1.25 and 0.50 gives the 14.25 total. Tax and discount are null
     * and promotions are empty in both entries. In each product the first item carries true and
     * the rest carry false.
     */
    private val orderDetails: List<OrderDetails> = listOf(
        OrderDetails(
            orderId = "order-001",
            restaurantId = 1234,
            orderNumber = "12345",
            products = listOf(
                OrderProduct(
                    name = "Big Mac Medium Meal",
                    imageUrl = "https://example.com/bigmac.png",
                    quantity = 1,
                    items = listOf(
                        OrderProductItem("Big Mac", emptyList(), true),
                        OrderProductItem("Medium Fries", listOf("No Salt"), false),
                        OrderProductItem("Medium Coke", emptyList(), false)
                    )
                ),
                OrderProduct(
                    name = "Chicken McNuggets 20pc",
                    imageUrl = "https://example.com/nuggets20.png",
                    quantity = 1,
                    items = listOf(
                        OrderProductItem("Chicken McNuggets 20pc", emptyList(), true)
                    )
                )
            ),
            promotions = emptyList(),
            baseValue = "12.50",
            totalAmount = "14.25",
            totalTax = null,
            totalDiscount = null,
            fees = listOf(
                OrderFee(OrderFeeType.SERVICE, "1.25"),
                OrderFee(OrderFeeType.SERVICE, "0.50")
            ),
            podType = OrderPodType.COUNTER
        ),
        OrderDetails(
            orderId = "order-002",
            restaurantId = 5678,
            orderNumber = "12346",
            products = listOf(
                OrderProduct(
                    name = "Quarter Pounder with Cheese Large Meal",
                    imageUrl = "https://example.com/qpc.png",
                    quantity = 2,
                    items = listOf(
                        OrderProductItem("Quarter Pounder with Cheese", listOf("Extra Pickles", "No Onions"), true),
                        OrderProductItem("Large Fries", emptyList(), false),
                        OrderProductItem("Large Sprite", emptyList(), false)
                    )
                )
            ),
            promotions = emptyList(),
            baseValue = "18.00",
            totalAmount = "22.50",
            totalTax = null,
            totalDiscount = null,
            fees = listOf(
                OrderFee(OrderFeeType.SERVICE, "1.80"),

                OrderFee(OrderFeeType.DELIVERY, "2.00"),
                OrderFee(OrderFeeType.SERVICE, "0.71")
            ),
            podType = OrderPodType.DELIVERY
        )
    )

    fun getOrderById(orderId: String): OrderDetails? {
        // A linear scan returns the first entry whose id is equal, so with duplicate ids the
        // earlier entry wins. Only the two ids listed resolve; any other id gives null, including
        // the recent-orders ids after the first two.
        return orderDetails.find { it.orderId == orderId }
    }
}
