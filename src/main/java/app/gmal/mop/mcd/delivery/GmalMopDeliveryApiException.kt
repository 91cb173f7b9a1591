/*
 * Defines a delivery API exception that hands its error, message, cause and metadata straight to
 * GmalMopException.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.GmalMopException
import com.ApiError

class GmalMopDeliveryApiException(
    error: ApiError,
    message: String?,
    cause: Throwable?,
    metadata: Map<String, Any?>
) : GmalMopException(
    error = error,
    message = message,
    cause = cause,
    metadata = metadata
)
