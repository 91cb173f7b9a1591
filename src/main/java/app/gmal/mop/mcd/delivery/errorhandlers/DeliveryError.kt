/*
 * Enumerates general delivery failures, such as a missing address or a closed store, as
 * GmalMopError values in the "Delivery" domain.
 */
package app.gmal.mop.mcd.delivery.errorhandlers

import com.ralnotra.core.errors.GmalMopError

/**
 * [DeliveryError] General Errors
 */
enum class DeliveryError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    /**
     * Shares code -1 with DeliveryApiError.UnknownError.
     */
    UnknownError( "Delivery", -1, "Unknown error"),
    MissingSelectedAddress("Delivery", 1, "Missing selected address"),
    StoreIsClosed("Delivery", 5, "The current delivery store is closed")
}
