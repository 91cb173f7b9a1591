/*
 * Wraps a DeliveryApiError in a GmalMopDeliveryApiException, falling back to the cause's message
 * when no message is given.
 */
package app.gmal.mop.mcd.delivery

internal const val DELIVERY_DOMAIN_ERROR = "Delivery"

internal fun DeliveryApiError.asDeliveryApiException(
    message: String? = null,
    cause: Throwable? = null,
    metadata: Map<String, Any> = mapOf()
): GmalMopDeliveryApiException {
    return GmalMopDeliveryApiException(this, message ?: cause?.message, cause, metadata)
}
