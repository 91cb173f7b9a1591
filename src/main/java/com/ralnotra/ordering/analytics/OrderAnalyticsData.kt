/*
 * Carries purchase details (menu type, distance, payment duration and order values) into purchase
 * tracking.
 */
package com.ralnotra.ordering.analytics

import app.gmal.mop.analytics.order.OrderAnalyticsValues

data class OrderAnalyticsData(
    val menuType: String? = null,
    val distanceInMeters: Int? = null,
    val paymentDuration: Long = 0,
    val orderAnalyticsValues: OrderAnalyticsValues?
)
