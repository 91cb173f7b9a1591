/*
 * Requires a check-in code and order values; analytics values may be null.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.analytics.order.OrderAnalyticsValues

interface Successful {
    val checkinCode: String

    val orderValues: OrderValues

    val orderAnalyticsValues: OrderAnalyticsValues?

}
