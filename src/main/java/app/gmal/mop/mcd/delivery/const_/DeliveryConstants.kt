package app.gmal.mop.mcd.delivery.const_

/**
 * Holds shared message text for delivery option fetch failures.
 */
internal object DeliveryConstants {
    object Error {
        /**
         * Message for generic error when fetching a delivery option
         */
        const val FAILED_TO_FETCH_MESSAGE = "Failed to fetch delivery option"
    }
}
