/*
 * Models an order that came out successful as one of two variants, delivery or pickup. Both
 * implement Successful and carry the same order values, check-in code and analytics values.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.analytics.order.OrderAnalyticsValues

sealed class OrderState {
    data class DeliveryOrder(
        override val orderValues: OrderValues,
        override val checkinCode: String,
        override val orderAnalyticsValues: OrderAnalyticsValues
    ) : OrderState(), Successful

    data class PickupOrder(
        override val orderValues: OrderValues,
        override val checkinCode: String,
        override val orderAnalyticsValues: OrderAnalyticsValues
    ) : OrderState(), Successful
}
