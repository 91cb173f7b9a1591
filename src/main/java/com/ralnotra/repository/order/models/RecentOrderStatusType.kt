/*
 * Lists the status values that recent-order products and their items can carry.
 */
package com.ralnotra.repository.order.models

enum class RecentOrderStatusType {
    NOT_IN_CURRENT_DAY_PART,
    PRODUCT_PLACED_WITH_OFFER,
    NOT_SUPPORTED_ORDER_MODE,
    OUTAGE
}
