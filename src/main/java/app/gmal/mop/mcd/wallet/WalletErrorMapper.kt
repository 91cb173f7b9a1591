/*
 * Maps API error codes in a response to the error whose code list contains them.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.GmalMopError

internal class WalletErrorMapper<T : GmalMopError>(private val errorMappings: Map<T, List<Int>>) {

    private fun findMatchingErrorForApiError(apiErrorCode: Int) = errorMappings
        .asSequence().find { (_, codes) -> codes.contains(apiErrorCode) }?.key

    /**
     * Errors are tried in response order, so the first matched code wins; no errors or no match
     * gives null.
     */
    fun findMatchingOrderApiError(errorResponse: WalletErrorResponse): T? {
        return errorResponse.status.errors.orEmpty()
            .mapNotNull { findMatchingErrorForApiError(it.code) }
            .firstOrNull()
    }
}
