/*
 * Enumerates delivery API failures as GmalMopError values, each pairing the domain "Delivery" with
 * a numeric code and a description.
 */
package app.gmal.mop.mcd.delivery.errorhandlers

import com.ralnotra.core.errors.GmalMopError

/**
 * [DeliveryApiError] Api Errors
 */
enum class DeliveryApiError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    /**
     * Fallback when a backend error code matches no mapping.
     */
    UnknownError("Delivery", -1, "Unknown error"),
    InvalidTimeSelected("Delivery", 2, "Invalid time specified for delivery"),
    NoNearbyStore("Delivery", 3, "No nearby store for given address"),
    DeliveryDisabled("Delivery", 4, "Delivery disabled for market")
}
