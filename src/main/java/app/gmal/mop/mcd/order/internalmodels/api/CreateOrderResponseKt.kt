package app.gmal.mop.mcd.order.internalmodels.api

/**
 * Falls back to the short code when the ORB code equals the restaurant id.
 */
internal fun OrderStatusResponse.Order.displayNumber(restaurantId: Long): String =
    restaurantORBCode
        .takeUnless { it.toLong() == restaurantId }
        ?.toString(10)
        ?: shortCode

/**
 * Short code then long code, joined without a separator.
 */
internal val Order.checkInCode: String
    get() = "$shortCode$longCode"

// The ORB code is only shown for unattended store areas and when it differs from the restaurant id.
internal val Order.displayNumber: String
    get() = restaurantORBCode
        ?.takeUnless { it.toLong() == restaurantId || fulfillmentArea.storeArea !in StoreAreas.unattended }
        ?.toString(10)
        ?: shortCode
