/*
 * Exception carrying a DeliveryApiError, handing it with message, cause and metadata to
 * GmalMopException.
 */
package app.gmal.mop.mcd.delivery.errorhandlers

import com.ralnotra.core.errors.GmalMopException

class GmalMopDeliveryApiException(
    error: DeliveryApiError,
    message: String? = null,
    cause: Throwable? = null,
    metadata: Map<String, Any>
) : GmalMopException(error, message, cause, metadata)
