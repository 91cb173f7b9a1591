/*
 * Builds a delivery API exception from an error, using the cause's message when no message is
 * given.
 */
@file:JvmName("DeliveryErrorKt")

package app.gmal.mop.mcd.delivery.errorhandlers

internal fun DeliveryApiError.asDeliveryApiException(
    message: String? = null,
    cause: Throwable? = null,
    metadata: Map<String, Any> = emptyMap()
) = GmalMopDeliveryApiException(this, message ?: cause?.message, cause, metadata)
