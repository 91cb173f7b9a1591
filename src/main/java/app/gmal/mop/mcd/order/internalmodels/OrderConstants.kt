/*
 * Groups fixed order timing values and error message strings in internal nested objects, visible
 * only within the module.
 */
package app.gmal.mop.mcd.order.internalmodels

internal object OrderConstants {
    
    /**
     * Each delay pairs by name with a retry count: a base pair and an increased pair.
     */
    internal object Timing {
        const val ORDERS_DELAY = 5000L
        const val INCREASED_DELAY = 10000L
        const val RETRY_AMOUNT = 30
        const val INCREASED_RETRY_AMOUNT = 55
    }
    
    internal object GenericMessages {
        const val GENERIC_ORDER_NOT_FULFILLED = "Order not fulfilled"
        const val FAILED_TO_CREATE_ORDER = "Failed to create order"
        const val GENERIC_PATCH_ORDER_PAYMENT_ERROR_MESSAGE =
                "Could not patch order payment"
        const val GENERIC_MISSING_CHECKIN_CODE_ERROR_MESSAGE =
                "Could not submit 3ds data. Order checkInCode is missing internally"
    }
    
}
