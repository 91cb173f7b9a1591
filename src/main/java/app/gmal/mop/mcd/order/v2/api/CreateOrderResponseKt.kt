package app.gmal.mop.mcd.order.v2.api

// The ORB code is shown unless it equals the restaurant id; otherwise the short code is used.
fun OrderStatusResponse.Order.displayNumber(restaurantId: Long): String {
    val restaurantORBCode = restaurantORBCode.takeIf { it.toLong() != restaurantId }
    return restaurantORBCode?.toString() ?: shortCode
}

/**
 * Joined with no separator.
 */
val Order.checkInCode get(): String = shortCode + longCode

val Order.displayNumber
    get(): String {
        // A null ORB code also falls back to shortCode.
        val restaurantORBCode = restaurantORBCode?.takeIf { it.toLong() != restaurantId }
        return restaurantORBCode?.toString() ?: shortCode
    }
