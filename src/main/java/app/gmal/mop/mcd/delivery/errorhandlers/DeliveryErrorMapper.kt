/*
 * Resolves a backend ErrorResponse code to the error whose mapped code list contains it.
 */
package app.gmal.mop.mcd.delivery.errorhandlers

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

import com.ralnotra.core.errors.GmalMopError

internal class DeliveryErrorMapper<T : GmalMopError>(private val errorMappings: Map<T, List<String>>) {
    fun findMatchingDeliveryApiError(errorResponse: ErrorResponse): T? {
        // If a code appears under several errors, the first entry in map iteration order wins;
        // returns null when no list contains the code.
        return errorMappings.entries.firstOrNull { (_, errorCodes) ->
            errorCodes.contains(errorResponse.code)
        }?.key
    }
}
