package app.gmal.mop.mcd.wallet.errorhandlers

import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.ralnotra.core.errors.GmalMopError

class WalletErrorMapper<T : GmalMopError>(
    private val errorMappings: Map<T, List<Int>>
) {
    // Returns the first mapped error whose code list contains one of the response's error codes.
    fun findMatchingOrderApiError(errorResponse: WalletErrorResponse): T? {
        // A null errors list gives null. Response errors are tried in order; a code in several
        // lists resolves to the first map entry.
        return errorResponse.status.errors.orEmpty().firstNotNullOfOrNull { error ->
            errorMappings.entries.find { it.value.contains(error.code) }?.key
        }
    }
}
