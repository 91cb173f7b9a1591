/*
 * Translates an API ErrorResponse code into a DeliveryApiError by looking it up in per-error lists
 * of API codes, and defaults to UnknownError when no list contains it.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.GmalMopError
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

private typealias ErrorMapper<T> = Map<T, List<String>>

internal class DeliveryErrorMapper<T : GmalMopError>(
    private val errorMappings: Map<T, List<String>>
) {
    // Scans entries in map order and returns the first error whose code list contains the code, so
    // a code listed under two errors resolves to the earlier entry.
    private fun findMatchingErrorForApiError(apiErrorCode: String): T? =
        errorMappings.entries.find { it.value.contains(apiErrorCode) }?.key

    fun findMatchingDeliveryApiError(errorResponse: ErrorResponse): T? {
        return findMatchingErrorForApiError(errorResponse.code)
    }
}

internal val DeliveryOptionErrorMappings: ErrorMapper<DeliveryApiError> = mapOf(
    DeliveryApiError.NoNearbyStore to ApiResponseErrorCode.noNearbyStore,
    DeliveryApiError.InvalidTimeSelected to ApiResponseErrorCode.invalidTime,
    DeliveryApiError.UnknownError to ApiResponseErrorCode.genericError,
    DeliveryApiError.DeliveryDisabled to ApiResponseErrorCode.deliveryDisabledError,
)

internal fun ErrorResponse.asDeliveryOptionError() =
    DeliveryErrorMapper(DeliveryOptionErrorMappings).findMatchingDeliveryApiError(this)
        ?: DeliveryApiError.UnknownError
